package app.games.status

/**
 * Hides the stake error toast by nulling it; other fields copy unchanged.
 */
class GamesStateCopyLambda : suspend (GamesMainUiState) -> GamesMainUiState {
    override suspend fun invoke(state: GamesMainUiState): GamesMainUiState =
        state.copy(showErrorStakeToast = null)
}
