/*
 * Preset stake amounts, which default to 10, 15 and 20.
 */
package app.bet.keyboard

data class StakeDefaultValues(
    val quarter: Long = 10L,
    val half: Long = 15L,
    val full: Long = 20L
)
