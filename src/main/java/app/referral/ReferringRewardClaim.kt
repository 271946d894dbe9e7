/*
 * The item type and quantity of a claim, without a rank; its defaults match ReferringReward.
 */
package app.referral

data class ReferringRewardClaim(
    val type: ItemType = ItemType.DIAMOND,
    val quantity: Int = Int.MIN_VALUE,
)
