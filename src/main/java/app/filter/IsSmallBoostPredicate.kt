/*
 * Predicate that accepts a level reward only when its type is BOOST and its level is Small.
 */
package app.filter

import app.boost.BonusLevel
import app.season.BoostType
import app.season.Reward

internal object IsSmallBoostPredicate : (Reward.LevelReward) -> Boolean {
    override fun invoke(it: Reward.LevelReward): Boolean {
        return it.type == BoostType.BOOST && it.level == BonusLevel.Small
    }
}
