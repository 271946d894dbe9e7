/*
 * Wraps SummaryCard in a composable function object, so a default ranking row, its modifier and
 * its reward click handler can be passed around as content.
 */
package app.rewards4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.locale.QuantityModel

class DefaultRewardsContent(
    private val modifier: Modifier,
    private val rewards: RankingItemState.DefaultRanking,
    private val onRewardClick: (List<QuantityModel>) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SummaryCard(
            modifier,
            rewards,
            onRewardClick
        )
    }
}
