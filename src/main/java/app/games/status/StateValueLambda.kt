package app.games.status

/**
 * Reducer that clears boostBottomSheetLorroLixId; every other field is copied unchanged.
 */
class StateValueLambda : suspend (GamesMainUiState) -> GamesMainUiState {

    override suspend operator fun invoke(value: GamesMainUiState): GamesMainUiState {
        return value.copy(boostBottomSheetLorroLixId = null)
    }
}
