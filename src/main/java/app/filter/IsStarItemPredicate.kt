/*
 * Returns true only for values that are Reward.TitledReward; null gives false.
 */
package app.filter

import app.season.Reward

internal object IsStarItemPredicate : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return it is Reward.TitledReward
    }
}
