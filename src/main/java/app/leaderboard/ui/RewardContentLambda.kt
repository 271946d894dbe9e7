/*
 * Shows a UserArchiveRankingInfos state through LayoutOptions at full width with NoOpAction as its
 * click; any other state fails the cast.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.leaderboard.ui.PastWeekRanking as LayoutOptions

@Composable
fun RewardContentLambda(
    state: RankingUiModel
) {
    LayoutOptions(
        modifier = Modifier.fillMaxWidth(),
        model = state as RankingUiModel.UserArchiveRankingInfos,
        onClick = NoOpAction
    )
}
