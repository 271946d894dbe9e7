/*
 * Predicate on titled rewards that is true only when the rarity field equals ONE_STAR.
 */
package app.filter

import app.season.Reward
import app.season.StarLevel

object OneStarFilter : (Reward.TitledReward) -> Boolean {
    override fun invoke(it: Reward.TitledReward): Boolean =
        it.rarity == StarLevel.ONE_STAR
}
