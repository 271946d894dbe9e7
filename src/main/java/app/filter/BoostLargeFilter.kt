/*
 * Predicate that accepts a level reward only when its type is BOOST and its level is Large.
 */
package app.filter

import app.boost.BonusLevel
import app.season.BoostType
import app.season.Reward

object BoostLargeFilter : (Reward.LevelReward) -> Boolean {
    override fun invoke(reward: Reward.LevelReward) =
        reward.type == BoostType.BOOST &&
        reward.level == BonusLevel.Large
}
