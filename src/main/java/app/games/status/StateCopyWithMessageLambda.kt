package app.games.status

class StateCopyWithMessageLambda(
    private val message: String,
) : suspend GamesMainUiState.() -> GamesMainUiState {
    /**
     * Replaces only the message with the given text; other fields stay.
     */
    override suspend fun invoke(state: GamesMainUiState): GamesMainUiState =
        state.copy(
            message = message,
        )
}
