/*
 * State transform that hides the custom notification dialog and copies every other field
 * unchanged.
 */
package app.games.status

class StateCopyLambda : suspend (GamesMainUiState) -> GamesMainUiState {
    override suspend fun invoke(state: GamesMainUiState): GamesMainUiState =
        state.copy(
            showNotifCustomDialog = false,
        )
}
