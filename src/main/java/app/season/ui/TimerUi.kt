package app.season.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R

/**
 * Defaults give a 13 sp timer with background shown.
 */
data class TimerUi(
    val iconRes: Int = R.drawable.ic_timer_urgent_small,
    val endCountdown: String = "",
    val showBackground: Boolean = true,
    val textSize: TextUnit = 13.sp
)
