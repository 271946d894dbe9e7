/*
 * Holds a bonus with its __typename and two nullable variants: a boost with a level and a
 * percentage boosted, and a blocker with a level and an amount blocked.
 */
package app.graphql2

import app.inputs.BlockerLevel
import app.inputs.BoostLevel

data class UserBonusFrag(
    val __typename: String,
    val onBonusBoost: OnBonusBoost?,
    val onBonusBlocker: OnBonusBlocker?,
) {
    data class OnBonusBlocker(
        val id: String,
        val blockerLevel: BlockerLevel,
        val amountBlocked: Int
    )

    data class OnBonusBoost(
        val id: String,
        val boostLevel: BoostLevel,
        val percentageBoosted: Double
    )
}
