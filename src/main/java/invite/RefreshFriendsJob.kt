/*
 * Loads contact friends when permission is granted, and otherwise marks contact permission as
 * Disabled in the UI state.
 */
package invite

import app.friends.ui3.ContactPermission
import com.selmenix.friends.ui.page.InviteFriendsTabViewModel

internal suspend fun RefreshFriendsJob(hasPermission: Boolean, viewModel: InviteFriendsTabViewModel) {
    if (hasPermission) {
        viewModel.friendsManager.loadContactFriends()
    } else {
        // copy leaves every other UI state field unchanged.
        viewModel.updateUiState {
            copy(
                contactPermission = ContactPermission.Disabled,
            )
        }
    }
}
