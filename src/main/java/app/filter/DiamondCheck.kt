/*
 * Predicate that is true for any level reward of type DIAMOND, whatever its level.
 */
package app.filter

import app.season.BoostType
import app.season.Reward

object DiamondCheck : (Reward.LevelReward) -> Boolean {
    override fun invoke(reward: Reward.LevelReward): Boolean {
        return reward.type == BoostType.DIAMOND
    }
}
