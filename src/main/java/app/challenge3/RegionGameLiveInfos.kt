/*
 * Live state of a game: status, period, timer, and optional duration and extra-time counts.
 */
package app.challenge3

data class RegionGameLiveInfos(
    val isLive: Boolean,
    val gameStatus: GameState,
    val gameplayStatus: GamePeriod,
    val timer: Int?,
    val gameDurationMinutes: Int?,
    val currentGamePeriod: Int?,
    val extraTimePeriods: Int?,
)
