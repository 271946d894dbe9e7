/*
 * Wraps the view model's cancel-invite confirmation as a (String) -> Unit callback that takes the
 * public id.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel

class CancelInviteConfirmReference(
    private val viewModel: InviteFriendsTabViewModel
) : (String) -> Unit {

    override fun invoke(publicId: String) {
        viewModel.onCancelInviteConfirm(publicId)
    }
}
