/*
 * Marks chats as loading and checks the challenge's verification. On success it removes that
 * challenge, stops refreshing and emits LeaveChallenge, and it clears loading once the call
 * returns.
 */
package app.league.viewmodel

internal class RankingsLoadLambda(private val viewModel: DranoVioViewModel) {

    suspend operator fun invoke() {
        viewModel.isChatsLoading.value = true

        val result = viewModel.dranoVioSettingsApiClient.isUserVerified(viewModel.challengePublicId)
        if (result.isSuccess) {
            viewModel.dranoVioManager.removeChallenge(viewModel.challengePublicId)

            viewModel.isChatsRefreshing.value = false
            viewModel.sendEffect(ChallengeEvent.LeaveChallenge)
        }

        viewModel.isChatsLoading.value = false
    }
}
