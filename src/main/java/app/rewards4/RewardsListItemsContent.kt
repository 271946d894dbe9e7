/*
 * Draws one row of the rewards list by index, choosing the composable from the row's type. Default
 * rows become a SummaryCard, podium rows become a RankItemRow, and loading rows draw nothing.
 */
package app.rewards4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.locale.QuantityModel

class RewardsListItemsContent(
    private val state: ChallengeRewardsUiState,
    private val onRewardClick: (List<QuantityModel>) -> Unit
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, so it must lie within state.rewards; the item count
        // has to match this list's size.
        val item = state.rewards[index]
        if (item is RankingItemState.DefaultRanking) {
            app.rewards4.SummaryCard(
                Modifier,
                item,
                onRewardClick
            )
        } else if (item == RankingItemState.LoadingRanking) {
            // Loading rows draw nothing.
        } else if (item is RankingItemState.PodiumRanking) {
            app.rewards4.RankItemRow(
                Modifier,
                item,
                onRewardClick
            )
        }
    }
}
