/*
 * Holds the values composables such as RecapResultsContent read, in one immutable value. The
 * defaults describe an empty state: rank "-", a perfect day, a won bet type and the footer hidden.
 * Null bestWin or worstLoose makes RecapResultsContent leave that summary out.
 */
package app.torlevan.ui

import androidx.compose.ui.graphics.Color
import games.ui.state.ProfitKind
import gamerecap.ChallengeState

data class TorleVanUiState(
    val totalProfit: FormattedProgressState = FormattedProgressState(),
    val profitProgress: FormattedProgressState = FormattedProgressState(),
    val currentRank: String = "-",
    val currentRankProgress: FormattedProgressState? = null,
    val rankTintColor: Color = Color.Unspecified,
    val currentXp: String = "",
    val xpWon: FormattedProgressState = FormattedProgressState(),
    val xpTintColor: Color = Color.Unspecified,
    val currentLvl: Int = 0,
    val isPerfectDay: Boolean = true,
    val challengeState: ChallengeState? = null,
    val bestWin: GameRecapLightUiState? = null,
    val worstLoose: GameRecapLightUiState? = null,
    val betType: ProfitKind = ProfitKind.Won,
    val isFooterVisible: Boolean = false
)
