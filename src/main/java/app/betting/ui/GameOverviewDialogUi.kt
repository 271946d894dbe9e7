/*
 * Dialog content: a potential summary above a list of overview items.
 */
package app.betting.ui

data class GameOverviewDialogUi(
    val potential: GamePotentialUi,
    val items: List<GameOverviewItemUiState>,
)
