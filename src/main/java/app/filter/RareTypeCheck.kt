/*
 * Predicate that is true only when a rarity reward's rarity equals Rarity.RARE.
 */
package app.filter

import app.season.Rarity
import app.season.Reward

object RareTypeCheck : (Reward.RarityReward) -> Boolean {
    override fun invoke(reward: Reward.RarityReward): Boolean {
        return reward.rarity == Rarity.RARE
    }
}
