package app.challenge3

import app.inputs.GameplayStatus

/**
 * The timer and all period fields are nullable, so readers must handle missing values.
 */
data class RegionGameLiveInfos(
    val isLive: Boolean,
    val gameStatus: GameState,
    val gameplayStatus: GameplayStatus,
    val timer: Int?,
    val gameDurationMinutes: Int?,
    val currentGamePeriod: Int?,
    val extraTimePeriods: Int?,
)
