/*
 * UI state for a shop timer, with two strings that default to empty and an icon resource that
 * defaults to R.raw.timer_blue.
 */
package app.shop.ui2

import com.selmenix.squad.R

data class ShopTimerUi(
    val text: String = "",
    val timeLeft: String = "",
    val icon: Int = R.raw.timer_blue
)
