/*
 * Logs a decline answer from the invitation sheet, asks the friends manager to reject, signals the
 * validate controller only on success, then always sends Dismiss.
 */
package app.friends2

import com.selmenix.libraries.friends.ui.requestSheet.FriendRequestsViewModel

import app.referral2.AnswerFriendInvitationEvent
import app.referral2.InvitationAnswer
import app.referral2.InvitationOrigin

suspend fun declineRequestCoroutine(inviteeUserId: String, viewModel: FriendRequestsViewModel) {
    viewModel.trackingService.track(AnswerFriendInvitationEvent(InvitationOrigin.InvitationSheet, InvitationAnswer.Decline))
    viewModel.friendsManager.rejectRequest(inviteeUserId).run { onSuccess { viewModel.validateController.emitUnit() } }
    viewModel.sendEffect(RequestSheetAction.Dismiss)
}
