/*
 * Carries one reward tier's display values; integer fields default to Int.MIN_VALUE, and progress
 * to Float.MIN_VALUE, the smallest positive float.
 */
package app.referral.rewards

import app.referral.ItemType

data class RewardUi(
    val progress: Float = Float.MIN_VALUE,
    val isFocus: Boolean = false,
    val isValidate: Boolean = false,
    val type: ItemType = ItemType.DIAMOND,
    val quantity: Int = Int.MIN_VALUE,
    val rank: Int = Int.MIN_VALUE,
    val referredCount: Int = Int.MIN_VALUE,
)
