/*
 * Handles a deeplink to a challenge, and expects the step event to be a DisplayFromDeeplink state,
 * since the cast throws otherwise. When dranoVioManager returns challenge details and the detail
 * effect is sent, it stops after clearing the deeplink. Otherwise it fetches invitations and looks
 * for an accepted one with this id. Without one, it builds a pending Deeplink invitation from the
 * API details, adds it to the primary list and publishes a sheet state to firstStateFlow. With
 * one, the same kind of state goes to secondStateFlow instead.
 */
package com.selmenix.features.home.ui

import app.challenge.sheet.DranoVioBottomSheetUiState
import app.telnovan.DranoVioRequestsViewModel
import app.steps.StepEvent
import challenge4.ChallengeStatus
import challenge4.ChallengeType
import challenge4.DranoVioInvitationDomain

internal suspend fun HomeViewModel.handleInvitationRequest(action: StepEvent) {
    val currentState = action as DranoVioRequestsViewModel.State.DisplayFromDeeplink
    val challengeId = currentState.challengeId

    val details = dranoVioManager.fetchChallenge(challengeId)
    if (details != null) {
        deepLinkManager.clear()
        // stop here once the detail screen effect was sent
        if (sendUiEffect(HomeNavigationEvent.ShowDranoVioDetail(challengeId)) != null) return
    }

    val invitations = dranoVioInvitationsManager.fetchInvitations()
    val hasLocalInvitation = invitations.any {
        it.challengeId == challengeId && it.status == ChallengeStatus.Accepted
    }

    if(!hasLocalInvitation){
        // A null response ends the handling without changing any state.
        val details = dranoVioApiClient.getChallengeDetails(challengeId) ?: return
        val invitation = DranoVioInvitationDomain(
            type = ChallengeType.Deeplink,
            status = ChallengeStatus.Pending,
            challengeId = details.publicId,
            challengeAsset = details.logo,
            nbFriendsInChallenge = null,
            senderAvatar = null,
            senderPublicId = null,
            challengeName = details.name,
            senderName = null
        )
        val currentInvitations = dranoVioInvitationsManager.getPrimaryInvitations().value
        val newList = currentInvitations.toMutableList()

        // Repeated deeplinks for the same challenge don't add duplicate entries.
        if (newList.none { it.challengeId == invitation.challengeId }) {
            newList.add(invitation)
        }
        dranoVioInvitationsManager.getPrimaryInvitations().value = newList

        val nextState = DranoVioBottomSheetUiState(
            name = details.name,
            asset = details.logo,
            playersCount = details.usersCount,
            challengeId = details.publicId,
            invitationSenderId = null,
        )

        firstStateFlow.value = nextState

    } else {
        val details = dranoVioApiClient.getChallengeDetails(challengeId) ?: return

        val nextState = DranoVioBottomSheetUiState(
            name = details.name,
            asset = details.logo,
            playersCount = details.usersCount,
            challengeId = details.publicId,
            invitationSenderId = null,
        )
        secondStateFlow.value = nextState
    }
}
