/*
 * Reducer that returns a copy of the state with showLeaguePointSheet cleared.
 */
package app.games.status

class DefaultStateLambda : suspend (GamesMainUiState) -> GamesMainUiState {

    override suspend operator fun invoke(value: GamesMainUiState): GamesMainUiState {
        return value.copy(showLeaguePointSheet = false)
    }
}
