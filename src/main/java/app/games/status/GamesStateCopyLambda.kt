package app.games.status

/**
 * Hides the league point sheet by nulling it; other fields copy unchanged.
 */
class GamesStateCopyLambda : suspend GamesMainUiState.() -> GamesMainUiState {
    override suspend fun invoke(state: GamesMainUiState): GamesMainUiState =
        state.copy(showLeaguePointSheet = null)
}
