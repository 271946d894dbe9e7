/*
 * State transform that sets boostBottomSheetLorroLixId to the given route string and keeps every
 * other field.
 */
package app.games.status

class StateCopyWithRouteLambda(
    private val route: String,
) : suspend (GamesMainUiState) -> GamesMainUiState {
    override suspend fun invoke(state: GamesMainUiState): GamesMainUiState =
        state.copy(
            boostBottomSheetLorroLixId = route,
        )
}
