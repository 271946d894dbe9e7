/*
 * State transform that swaps in a default, empty ranking screen state and keeps all other fields
 * as given.
 */
package challenge.leaderboard

internal class ResetStateLambda() : suspend (ChallengeDetailUiState) -> ChallengeDetailUiState {

    override suspend fun invoke(state: ChallengeDetailUiState): ChallengeDetailUiState {
        return state.copy(
            rankingState = RankingScreenUiState(),
        )
    }
}
