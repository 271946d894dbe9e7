/*
 * Click handler that passes the default ranking's reward list to onRewardClick each time it is
 * invoked.
 */
package app.rewards4

import app.locale.QuantityModel

class DefaultRewardsClickAction(
    private val onRewardClick: (List<QuantityModel>) -> Unit,
    private val rewards: RankingItemState.DefaultRanking
) : () -> Unit {

    override fun invoke() {
        val rewardList = rewards.rewards
        onRewardClick.invoke(rewardList)
    }
}
