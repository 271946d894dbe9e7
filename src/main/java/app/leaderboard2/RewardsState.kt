/*
 * Rewards are either a list of quantities or the NoRewards singleton.
 */
package app.leaderboard2

import app.locale.QuantityModel

sealed class RewardsState {

    data class CurrentRewards(val rewards: List<QuantityModel>) : RewardsState()
    object NoRewards : RewardsState()
}
