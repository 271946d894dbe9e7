/*
 * Forwards an invite row's metadata and event unchanged to the view model's friend-event handler,
 * so one function object can serve as the callback for every row.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState

internal class FriendEventReference(
    private val viewModel: InviteFriendsTabViewModel,
) : (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit {
    override fun invoke(metadata: InviteItemState.InviteItemMetadata, event: InviteItemEvent) {
        viewModel.onFriendEvent(
            metadata,
            event,
        )
    }

}
