/*
 * Holds the header title, the game data and the collapse banner state. Each has a default, so an
 * instance can be built with no arguments.
 */
package app.gamethread

import app.betting.ui.GameUiState
import app.challenge3.GameLightBannerInfoUiState

data class GameThreadHeaderUiState(
    val title: String = "",
    val game: GameUiState = GameUiState(),
    val collapse: GameLightBannerInfoUiState = GameLightBannerInfoUiState(),
)
