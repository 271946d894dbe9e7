/*
 * Looks up the challenge by invite code; on success it removes the invitation, fetches the
 * challenge and navigates to its detail.
 */
package com.selmenix.features.home.ui

suspend fun HomeChallengeCoroutine(model: HomeViewModel, challengeId: String) {
    when {
        model.dranoVioApiClient.getChallengeByInviteCode(challengeId).isSuccess -> {
            model.dranoVioInvitationsManager.removeInvitation(challengeId)
            model.dranoVioManager.fetchChallenge(challengeId)
            model.sendUiEffect(HomeNavigationEvent.ShowDranoVioDetail(challengeId))
        }
    }
    // Runs whether the lookup succeeded or not.
    model.firstStateFlow.emit(null)
    model.deepLinkManager.clear()
}
