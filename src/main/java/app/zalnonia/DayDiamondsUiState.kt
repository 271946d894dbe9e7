package app.zalnonia

import account.sync.DailyDiamondStatus

/**
 * Day diamonds ui state
 */
data class DayDiamondsUiState(
        val type: DailyDiamondStatus = DailyDiamondStatus.Lock,
        val multiplier: Int = 0,
        val day: String = "",
        val index: Int = 0
)
