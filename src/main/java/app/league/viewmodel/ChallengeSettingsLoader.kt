/*
 * Sets isSettingsLoading around a membership call for the view model's challenge. If the call
 * succeeds, it removes the challenge locally, clears isSettingsSaving and emits LeaveChallenge.
 */
package app.league.viewmodel

internal class ChallengeSettingsLoader(private val viewModel: DranoVioViewModel) {

    suspend fun load() {
        viewModel.isSettingsLoading.value = true
        viewModel.dranoVioSettingsApiClient.isChallengeMember(viewModel.challengePublicId)
            .onSuccess {
                viewModel.dranoVioManager.removeChallenge(viewModel.challengePublicId)
                viewModel.isSettingsSaving.value = false
                viewModel.sendEffect(ChallengeEvent.LeaveChallenge)
            }
        viewModel.isSettingsLoading.value = false
    }
}
