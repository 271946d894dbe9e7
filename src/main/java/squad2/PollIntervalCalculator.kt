package squad2

import app.squads.SquadsRepository
import h90.h_2
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.threeten.bp.temporal.ChronoUnit

/**
 * Returns an interval in seconds that depends on how many days ago the squad was joined,
 * or null when the squad is unknown or the day count is outside 0..29.
 */
class PollIntervalCalculator(
    private val squadManager: SquadsRepository,
) {
    fun getPollIntervalSeconds(publicId: String): Int? {
        val squad = squadManager.combinedSquadsFlow.value.find { it.squad.publicId == publicId } ?: return null
        // The day count is truncated to Int before the range match.
        val daysSinceJoin = h_2(squad.joinedAt).g(h_2.K(), ChronoUnit.DAYS).toInt()
        
        // The first matching range wins, so day 2 gets 60 seconds rather than 30. Negative counts
        // and counts of 30 or more give null.
        return when (daysSinceJoin) {
            in 0..2 -> 1.minutes.inWholeSeconds.toInt()
            in 2..6 -> 30.seconds.inWholeSeconds.toInt()
            in 7..29 -> 20.seconds.inWholeSeconds.toInt()
            else -> null
        }
    }
}
