/*
 * Type test that is true only for Reward.RarityReward instances, and false for null or any other
 * value.
 */
package app.filter

import app.season.Reward

object IsRarityRewardC : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is Reward.RarityReward
    }
}
