/*
 * Clears the avatar manager's selected item, then sends a GoBack UI effect, in that order.
 */
package app.avatar.details

import com.selmenix.telsato.ui.bottomsheet.details.AvatarBottomSheetDetailsViewModel

suspend fun AvatarBottomSheetDetailsViewModel.resetAndSendEffect() {
    avatarManager.selectedItem.value = null
    sendUiEffect(DetailsUiEffect.GoBack)
}
