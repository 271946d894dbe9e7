package app.feed2

import avatar.model.AvatarItem

/** Same parent id -> same logical item. */
class SameItemFilter(private val target: AvatarItem) :
    (AvatarItemSelection) -> Boolean {
    override fun invoke(selection: AvatarItemSelection): Boolean {
        // Different items under the same parent count as equal here.
        return selection.item.parent.id == target.parent.id
    }
}
