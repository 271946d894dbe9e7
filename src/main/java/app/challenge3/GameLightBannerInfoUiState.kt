/*
 * Banner state for one game, nesting two team states; every field has a default, so an empty
 * banner needs no arguments.
 */
package app.challenge3

import app.betting.ui.GameLiveStatusUi

data class GameLightBannerInfoUiState(
    val gameId: String = "",
    val isLive: Boolean = false,
    val startTime: String? = null,
    val liveTiming: GameLiveStatusUi? = null,
    val homeTeam: GameLightBannerInfoTeamUiState = GameLightBannerInfoTeamUiState(),
    val awayTeam: GameLightBannerInfoTeamUiState = GameLightBannerInfoTeamUiState(),
    val result: BadgeKind = BadgeKind.NONE
)
