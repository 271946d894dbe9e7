/*
 * Type test that is true only for Reward.LevelReward instances, and false for null or any other
 * value.
 */
package app.filter

import app.season.Reward

object IsLevelRewardG : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is Reward.LevelReward
    }
}
