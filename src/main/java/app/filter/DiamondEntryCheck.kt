/*
 * Predicate that is true for level rewards of type DIAMOND and does not check the level.
 */
package app.filter

import app.season.BoostType
import app.season.Reward

object DiamondEntryCheck : (Reward.LevelReward) -> Boolean {
    override fun invoke(reward: Reward.LevelReward): Boolean {
        return reward.type == BoostType.DIAMOND
    }
}
