/*
 * Holds a shop timer's visibility flag, animated raw-resource icon and display text.
 */
package app.shopdetails

import androidx.annotation.RawRes
import com.selmenix.squad.R

data class TimerShopUiState(
    val showTimer: Boolean = true,
    @RawRes val iconAnimated: Int = R.raw.timer_blue,
    val text: String = "",
)
