/*
 * Models a bonus as its __typename plus two nullable variants: a boost with percentageBoosted and
 * a blocker with amountBlocked, each with a required unitPrice and an optional unitClubPrice.
 */
package app.graphql2

import app.inputs.BlockerLevel
import app.inputs.BoostLevel

data class BonusFrag(
    val __typename: String,
    val onBonusBoost: OnBonusBoost?,
    val onBonusBlocker: OnBonusBlocker?,
) {
    data class OnBonusBlocker(
        val id: String,
        val blockerLevel: BlockerLevel,
        val unitPrice: Int,
        val unitClubPrice: Int?,
        val amountBlocked: Int
    )

    data class OnBonusBoost(
        val id: String,
        val boostLevel: BoostLevel,
        val unitPrice: Int,
        val unitClubPrice: Int?,
        val percentageBoosted: Double
    )
}
