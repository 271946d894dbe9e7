/*
 * Serializable record pairing a leaderboard id with a nullable last rank date, encoded through
 * CurrentDateTimeSerializer.
 */
package leaderboards

import app.serial.CurrentDateTimeSerializer
import h90.h_2
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardNotificationLocalModel(
    val leaderboardId: String,
    @Serializable(CurrentDateTimeSerializer::class)
    val lastRankDate: h_2?
)
