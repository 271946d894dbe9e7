/*
 * Holds a game's live state: isLive and both statuses are always set, while the timer, duration
 * and period counts are nullable.
 */
package app.graphql2

import app.inputs.GameStatus
import app.inputs.GameplayStatus

data class RegionGameLiveInfosFrag(
    val isLive: Boolean,
    val gameStatus: GameStatus,
    val gameplayStatus: GameplayStatus,
    val timer: Int?,
    val gameDurationMinutes: Int?,
    val currentGamePeriod: Int?,
    val normalTimePeriods: Int?,
    val extraTimePeriods: Int?,
)
