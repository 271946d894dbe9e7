/*
 * Predicate that matches level rewards whose type is BLOCKER and whose level is BonusLevel.Large,
 * and both must hold.
 */
package app.filter

import app.boost.BonusLevel
import app.season.BoostType
import app.season.Reward

object BlockerLargeCheck : (Reward.LevelReward) -> Boolean {
    override fun invoke(reward: Reward.LevelReward): Boolean {
        return reward.type == BoostType.BLOCKER && reward.level == BonusLevel.Large
    }
}
