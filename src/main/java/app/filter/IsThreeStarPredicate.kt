/*
 * Predicate that accepts a titled reward only when its rarity is StarLevel.THREE_STAR.
 */
package app.filter

import app.season.Reward
import app.season.StarLevel

internal object IsThreeStarPredicate : (Reward.TitledReward) -> Boolean {
    override fun invoke(it: Reward.TitledReward): Boolean {
        return it.rarity == StarLevel.THREE_STAR
    }
}
