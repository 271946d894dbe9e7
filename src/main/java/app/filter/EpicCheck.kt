/*
 * Predicate that is true only when a titled reward's rarity equals StarLevel.EPIC.
 */
package app.filter

import app.season.Reward
import app.season.StarLevel

object EpicCheck : (Reward.TitledReward) -> Boolean {
    override fun invoke(reward: Reward.TitledReward): Boolean {
        return reward.rarity == StarLevel.EPIC
    }
}
