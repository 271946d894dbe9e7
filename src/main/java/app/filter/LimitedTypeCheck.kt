/*
 * Predicate that is true only when a rarity reward's rarity equals Rarity.LIMITED.
 */
package app.filter

import app.season.Rarity
import app.season.Reward

object LimitedTypeCheck : (Reward.RarityReward) -> Boolean {
    override fun invoke(reward: Reward.RarityReward): Boolean {
        return reward.rarity == Rarity.LIMITED
    }
}
