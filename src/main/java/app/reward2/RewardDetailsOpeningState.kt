/*
 * Holds the count a counter starts from and the count it animates to.
 */
package app.reward2

data class RewardDetailsOpeningState(
    val currentCount: Int,
    val nextCount: Int,
)
