/*
 * Fallback details handler that ignores the item; AvatarBottomSheetSelectors uses it when
 * defaulted.
 */
package app.avatar.header

import avatar.model.AvatarItem

internal object NoOpDetailsHandler : (AvatarItem) -> Unit {
    override fun invoke(item: AvatarItem) {
    }
}
