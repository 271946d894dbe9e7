/*
 * A reward of one item type and quantity at a rank, with numbers defaulting to Int.MIN_VALUE.
 */
package app.referral

data class ReferringReward(
    val type: ItemType = ItemType.DIAMOND,
    val quantity: Int = Int.MIN_VALUE,
    val rank: Int = Int.MIN_VALUE,
)
