/*
 * Orders avatar items by ascending zIndex, using Kotlin's compareValues on the two values.
 */
package app.avatar

import avatar.model.AvatarItem

class ItemOrderComparator<T> : Comparator<AvatarItem> {
    override fun compare(a: AvatarItem, b: AvatarItem): Int {
        return compareValues(a.zIndex, b.zIndex)
    }
}
