/*
 * Predicate that is true only when a rarity reward's rarity equals Rarity.BASIC.
 */
package app.filter

import app.season.Rarity
import app.season.Reward

object BasicTypeCheck : (Reward.RarityReward) -> Boolean {
    override fun invoke(reward: Reward.RarityReward): Boolean {
        return reward.rarity == Rarity.BASIC
    }
}
