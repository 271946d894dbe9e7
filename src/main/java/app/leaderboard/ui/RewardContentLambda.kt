package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.view.LayoutOptions

@Composable
fun RewardContentLambda(
    state: RankingUiModel
) {
    // The state must be UserArchiveRankingInfos or the cast throws. Clicks are ignored through
    // NoOpAction.
    LayoutOptions(
        modifier = Modifier.fillMaxWidth(),
        item = state as RankingUiModel.UserArchiveRankingInfos,
        onClick = NoOpAction
    )
}
