/*
 * Reducer that returns a copy of the state with keyboardSheetState cleared.
 */
package app.games.status

class TabStateResetLambda : suspend (GamesMainUiState) -> GamesMainUiState {

    override suspend operator fun invoke(value: GamesMainUiState): GamesMainUiState {
        return value.copy(keyboardSheetState = null)
    }
}
