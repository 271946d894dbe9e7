/*
 * Wraps RankingStatsScreen, and the cast runs at composition, so states other than
 * CurrentUserRankingEnded throw then.
 */
package app.leaderboard.ui

import androidx.compose.runtime.Composable
import ranking.ui.RankingStatsScreen

internal fun RankingStateLambda(
    state: RankingUiModel
): @Composable () -> Unit = {
    RankingStatsScreen(state = state as RankingUiModel.CurrentUserRankingEnded)
}
