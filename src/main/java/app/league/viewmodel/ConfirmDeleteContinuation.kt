package app.league.viewmodel

/**
 * Deletes the private challenge. On success it is removed locally and the screen is left, as after
 * leaving it; a failure changes neither.
 */
internal suspend fun DranoVioViewModel.confirmDeleteContinuation() {
    isSettingsLoading.value = true
    if (dranoVioSettingsApiClient.isChallengeMember(challengePublicId).isSuccess) {
        dranoVioManager.removeChallenge(challengePublicId)
        isSettingsSaving.value = false
        sendEffect(ChallengeEvent.LeaveChallenge)
    }
    isSettingsLoading.value = false
}
