package app.games.status

class StateCopyWithMessageLambda(
    private val message: String,
) : suspend (GamesMainUiState) -> GamesMainUiState {
    /**
     * Opens the keyboard sheet for the given game id; other fields stay.
     */
    override suspend fun invoke(state: GamesMainUiState): GamesMainUiState =
        state.copy(
            keyboardSheetState = message,
        )
}
