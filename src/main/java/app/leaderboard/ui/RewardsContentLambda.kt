/*
 * Shows a ranking state full width as a RewardCard; it throws unless state is BrandCampaign.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RewardsContentLambda(
    state: RankingUiModel,
) {
    RewardCard(
        Modifier
            .fillMaxWidth(),
        state as RankingUiModel.BrandCampaign,
    )
}
