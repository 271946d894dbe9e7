/*
 * Click handler that passes the podium ranking's rewards to onRewardClick each time it is invoked.
 */
package app.rewards4

import app.locale.QuantityModel

class PodiumRewardsClickAction(
    private val onRewardClick: (List<QuantityModel>) -> Unit,
    private val podium: RankingItemState.PodiumRanking
) : () -> Unit {

    override fun invoke() {
        onRewardClick.invoke(podium.rewards)
    }
}
