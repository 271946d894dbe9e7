/*
 * Screen state: five loading entries by default, placeholder hidden.
 */
package app.brateno

import games.ui.state.ScreenState

data class PlacedBetScreenUiState(
    val games: List<ScreenState> = List(5) { ScreenState.LoadingModel },
    val showPlaceholder: Boolean = false,
)
