/*
 * Holds one ranking state with its callbacks and renders it as a full-width RewardsCard when
 * invoked.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.locale.QuantityModel

class RewardsCardContent(
    val state: RankingUiModel,
    val onClick: (userId: String) -> Unit,
    val onRewardsClick: (rewards: List<QuantityModel>) -> Unit
) {

    @Composable
    operator fun invoke() {
        // state must be FriendRanking or the cast throws; the click lambda ignores its argument
        // and passes that state's userId.
        RewardsCard(
            modifier = Modifier.fillMaxWidth(),
            model = state as RankingUiModel.FriendRanking,
            onClick = { onClick((state as RankingUiModel.FriendRanking).userId) },
            onRewardsClick = onRewardsClick,
        )
    }
}
