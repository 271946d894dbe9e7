/*
 * Builds a state reducer that opens the show-more sheet with the given games.
 */
package app.calvivo

import app.betting.ui.GameOverviewItemUiState
import games.ui.state.ShowMoreSheetUiState

fun SetGameListLambda(games: List<GameOverviewItemUiState>) =
    { state: PublicUserState -> state.copy(showMoreSheet = ShowMoreSheetUiState(games)) }
