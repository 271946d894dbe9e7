/*
 * Function object that forwards an invite item's metadata and event unchanged to the view model's
 * onFriendEvent, so it can go wherever a two-argument function is expected.
 */
package app.friends.ui

import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel

class FriendEventReference(
    private val viewModel: ReceiveRequestFriendsViewModel
) : Function2<InviteItemState.InviteItemMetadata, InviteItemEvent, Unit> {
    override fun invoke(metadata: InviteItemState.InviteItemMetadata, event: InviteItemEvent) {
        viewModel.onFriendEvent(metadata, event)
    }
}
