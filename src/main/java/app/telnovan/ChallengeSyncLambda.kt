/*
 * Decides the next request state for DranoVioRequestsViewModel by checking cases in a fixed order,
 * each ending the call: refresh invitations when the user's count and the list disagree, show the
 * first undisplayed invitation, show a deeplinked challenge with no invitation, or reset.
 */
package app.telnovan

import app.challenge.sheet.DranoVioBottomSheetUiState
import app.competition.models.UserModel
import challenge4.DranoVioInvitationDomain
import deeplink.DranoVioDetailDeeplinkResponse
import kotlin.coroutines.Continuation

/**
 * Picks the request state to show from the user, the pending invitations,
 * the challenge ids already displayed and an optional deeplink.
 */
internal class ChallengeSyncLambda(
    private val owner: DranoVioRequestsViewModel,
    private val continuation: Continuation<Unit>
) {
    suspend operator fun invoke(
        user: UserModel,
        invitations: List<DranoVioInvitationDomain>,
        displayed: List<String>,
        deeplink: DranoVioDetailDeeplinkResponse?
    ) {
        // A positive pending count with an empty list, e.g. 2 and [], asks for a refresh instead
        // of showing anything.
        if (user.pendingDranoVioRequestsCount > 0 && invitations.isEmpty()) {
            owner.invitationsManager.refreshPendingInvitations()
            return
        }

        // List order sets priority: for invitation ids A, B with displayed [A], B is shown.
        val next = invitations.firstOrNull { it.challengeId !in displayed }
        if (next != null) {
            owner.updateState(
                DranoVioRequestsViewModel.State.DisplayRequests(
                    DranoVioBottomSheetUiState(
                        isLoading = false,
                        name = next.challengeName,
                        asset = next.challengeAsset,
                        playersCount = next.nbFriendsInChallenge,
                        challengeId = next.challengeId,
                        invitationSenderId = next.senderPublicId
                    )
                )
            )
            return
        }

        if (deeplink != null) {
            val deeplinkChallengeId = deeplink.id
            // Reaching here means every invitation was already displayed, so a deeplink matching
            // one of them is not shown again.
            if (invitations.none { it.challengeId == deeplinkChallengeId }) {
                owner.updateState(
                    DranoVioRequestsViewModel.State.DisplayFromDeeplink(deeplinkChallengeId)
                )
                return
            }
        }

        // With nothing left to show, the held continuation goes to resetInvitation.
        owner.resetInvitation(continuation)
    }
}
