/*
 * Wraps RankItemRow in a composable function object, so a podium row, its modifier and its reward
 * click handler can be passed around as content.
 */
package app.rewards4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.locale.QuantityModel

class PodiumContent(
    private val modifier: Modifier,
    private val podium: RankingItemState.PodiumRanking,
    private val onRewardClick: (List<QuantityModel>) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        app.rewards4.RankItemRow(
            modifier,
            podium,
            onRewardClick
        )
    }
}
