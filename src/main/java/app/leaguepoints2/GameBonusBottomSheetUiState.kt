/*
 * Immutable sheet state; nulls hide the matching label box.
 */
package app.leaguepoints2

import app.betting.ui.GameOverviewItemUiState

data class GameBonusBottomSheetUiState(
    val potentialProfit: Long? = null,
    val potentialLeaguePoints: Int? = null,
    val informations: List<GameOverviewItemUiState> = emptyList(),
)
