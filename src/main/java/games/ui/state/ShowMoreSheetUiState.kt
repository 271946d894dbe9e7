package games.ui.state

import app.betting.ui.GameOverviewItemUiState

/**
 * The show-more sheet while it is open: every information row of the game, not only the first two.
 */
data class ShowMoreSheetUiState(val infos: List<GameOverviewItemUiState>)
