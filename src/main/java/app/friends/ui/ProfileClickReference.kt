/*
 * Function object that passes a clicked invite item's metadata to the view model's onProfileClick,
 * so it fits any one-argument function parameter.
 */
package app.friends.ui

import app.friends.ui2.InviteItemState
import com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel

class ProfileClickReference(private val viewModel: ReceiveRequestFriendsViewModel) :
    Function1<InviteItemState.InviteItemMetadata, Unit> {
    override fun invoke(friend: InviteItemState.InviteItemMetadata) {
        viewModel.onProfileClick(friend)
    }
}
