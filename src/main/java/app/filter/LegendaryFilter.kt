/*
 * Predicate that is true only for rarity rewards whose rarity equals LEGENDARY.
 */
package app.filter

import app.season.Rarity
import app.season.Reward

object LegendaryFilter : (Reward.RarityReward) -> Boolean {
    override fun invoke(it: Reward.RarityReward): Boolean = it.rarity == Rarity.LEGENDARY
}
