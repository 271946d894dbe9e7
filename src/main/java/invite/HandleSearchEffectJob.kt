/*
 * Turns a button event on a search result row into a friend-request operation or a UI effect, with
 * the item's publicId as the target.
 */
package invite

import app.friends.FriendRequestData
import app.friends.FriendSearchMode
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState.InviteItemMetadata
import app.logging.Analytics
import app.referral2.InvitationOriginValue
import app.referral2.SendFriendInvitationEvent

internal suspend fun HandleSearchEffectJob(
    item: InviteItemMetadata,
    action: InviteItemEvent,
    viewModel: FriendInviteViewModel
) {
    // An item that is not a friend, or one with no publicId, ends the job before any event is
    // looked at.
    val selectedItem = (item as? FriendItemMetadata) ?: return
    val uid = selectedItem.publicId ?: return

    // AddClick logs an invitation with Search origin, then replaces any request for this uid with
    // a SEARCH-mode one. InvitedClick only asks the UI to confirm the cancel. All other events are
    // ignored.
    when (action) {
        InviteItemEvent.AddClick -> {
            Analytics.trackEvent(SendFriendInvitationEvent(invitationOrigin = InvitationOriginValue.Search, null))
            viewModel.friendsManager.replaceRequest(uid, FriendRequestData(FriendSearchMode.SEARCH, null))
        }
        InviteItemEvent.InvitedClick -> {
            viewModel.sendUiEffect(FriendsTabAction.DisplayCancelInviteRequest(uid))
        }
        InviteItemEvent.AcceptRequestClick -> {
            viewModel.friendsManager.acceptRequest(uid)
        }
        InviteItemEvent.DeclineRequestClick -> {
            viewModel.friendsManager.removeRequest(uid)
        }

        else -> Unit
    }
}
