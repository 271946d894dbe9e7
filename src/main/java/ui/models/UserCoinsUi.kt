/*
 * Coin balance as a Long, null by default, with animation and click flags off by default.
 */
package ui.models

data class UserCoinsUi(
    val bankroll: Long? = null,
    val isAnimationEnable: Boolean = false,
    val coinsClickEnable: Boolean = false
)
