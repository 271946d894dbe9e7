/*
 * Predicate that accepts a level reward only when its type is BOOST and its level is Medium.
 */
package app.filter

import app.boost.BonusLevel
import app.season.BoostType
import app.season.Reward

object BoostMediumFilter : Function1<Reward.LevelReward, Boolean> {
    override fun invoke(reward: Reward.LevelReward): Boolean {
        return reward.type == BoostType.BOOST && reward.level == BonusLevel.Medium
    }
}
