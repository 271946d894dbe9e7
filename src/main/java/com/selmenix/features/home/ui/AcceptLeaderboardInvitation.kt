/*
 * Accepts a leaderboard invitation on behalf of HomeViewModel, finding it by challenge id in the
 * invitations manager's list. A Sent invitation only fetches its challenge in the background,
 * emits a started event with the challenge name and refreshes pending invitations. A Received
 * invitation sets loading on firstStateFlow and fetches the invitation with the sender's public
 * id. It then reloads the challenge, logs analytics, clears the sheet state and lowers the user's
 * pending request count. Finally it either hides this invitation's message, when other invitations
 * still have open messages, or navigates to the challenge detail.
 */
package com.selmenix.features.home.ui

import androidx.lifecycle.viewModelScope
import app.home.HomeRouteException
import app.logging.Analytics
import app.logging.reportThrowable
import challenge4.ChallengeType
import challenge4.DranoVioInvitationDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

private suspend fun HomeViewModel.acceptLeaderboardInvitation(
    invitationId: String
) {

    // Linear search where the first invitation with a matching challengeId wins, so any later
    // duplicates are ignored.
    var invitation: DranoVioInvitationDomain? = null
    for (item in dranoVioInvitationsManager.getAllInvitations()) {
        if (item.challengeId == invitationId) {
            invitation = item
            break
        }
    }
    if (invitation == null) {
        reportThrowable(HomeRouteException("Can't accept invitation because invitation is null"))
        return
    }
    when(invitation.type){
        ChallengeType.Sent -> {
            // Launched without waiting, so this function returns before the fetch ends; the event
            // is sent only when both the challenge and its name are non-null, while the refresh
            // runs either way.
            viewModelScope.launch(Dispatchers.Default){
                val challenge = dranoVioManager.fetchChallenge(invitationId)
                challenge?.name?.let { name ->
                    withContext(Dispatchers.Main){
                        sendEvent(
                            HomeEvent.ChallengeStartedSuccessfully(
                                name
                            )
                        )
                    }
                }
                dranoVioInvitationsManager.refreshPendingInvitations()
            }
            return
        }
        ChallengeType.Received -> {
            // Only this branch continues to the code below; the safe call leaves a null sheet
            // state null.
            firstStateFlow.value = firstStateFlow.value?.copy(isLoading = true)
        }
    }

    // Checked after the branch above, so only Received invitations need a sender id.
    val senderId = invitation.senderPublicId ?: run {
        reportThrowable(HomeRouteException("Can't accept invitation because sender public id is null"))
        return
    }

    val result = dranoVioInvitationsApiClient.fetchInvitation(
        invitationId = invitationId,
        senderIdProjection = senderId
    )
    // On failure the loading flag is reset before returning, so the user count and the hidden
    // messages stay unchanged.
    if (result.isFailure) {
        firstStateFlow.value = firstStateFlow.value?.copy(isLoading = false)
        reportThrowable(HomeRouteException("Can't accept invitation because invitation request failed"))
        return
    }

    dranoVioManager.fetchChallenge(invitationId)

    Analytics.logEvent(
        "answer leaderboard invitation",
        mapOf(
            "invitation answer" to "accept",
            "invitation type" to "private"
        )
    )
    invitation.nbFriendsInChallenge?.toInt()?.let {
        Analytics.logEvent(
            "unlock leaderboard",
            mapOf(
                "leaderboard type" to "private",
                "nb members" to it
            )
        )
    }

    // Clears the sheet state once the invitation request has succeeded.
    firstStateFlow.value = null

    // For example, a pending count of 3 becomes 2.
    userManager.updateUser { user ->
        user.copy(
            pendingDranoVioRequestsCount = user.pendingDranoVioRequestsCount - 1
        )
    }

    dranoVioInvitationsManager.refreshPendingInvitations()
    Timber.tag("HomeViewModel").v("before collect")
    val closedChallengeRequests = tormeFenDataStore.getHiddenMessageIds

    Timber.tag("HomeViewModel").v("closedRequests: $closedChallengeRequests")
    // Example: with invitations A and B, accepting A leaves [B]; if B is not among the hidden ids,
    // A's message is hidden instead of opening A's detail.
    val filteredInvitation: List<DranoVioInvitationDomain> = dranoVioInvitationsManager.getAllInvitations().filter {
        it.challengeId != invitationId
    }

    // true when another invitation still has a message that was not closed
    val hasDifferentUnreadInvitations = if (filteredInvitation.isNotEmpty()) {
        filteredInvitation.any { it.challengeId !in closedChallengeRequests }
    } else false

    if (hasDifferentUnreadInvitations) {
        tormeFenDataStore.addHiddenMessageId(invitationId)
    } else {
        sendUiEffect(HomeNavigationEvent.ShowDranoVioDetail(invitationId))
    }
}
