/*
 * Click handler for avatar items that does nothing with the item.
 */
package app.avatar.header

import avatar.model.AvatarItem

object IgnoreClickLambda : (AvatarItem) -> Unit {
    override fun invoke(item: AvatarItem) {
    }
}
