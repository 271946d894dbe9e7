package dates

import android.content.Context
import app.friends.model.DateAndIconModel
import app.media.IntervalFormatter
import com.selmenix.squad.R
import org.threeten.bp.LocalDateTime
import utils.splitDuration

/**
 * The date row of a challenge header: a countdown to its start, else to its end while it runs.
 * Null once the challenge has ended.
 */
fun Context.DatesPicker(start: LocalDateTime, end: LocalDateTime): DateAndIconModel? {
    val now = LocalDateTime.now()
    val formatter = IntervalFormatter(this)
    return when {
        start.isAfter(now) -> DateAndIconModel(
            R.drawable.ic_leaderboard_clock,
            getString(R.string.leaderboards_start_date_incomming, formatter.format(start.splitDuration()))
        )
        end.isAfter(now) -> DateAndIconModel(
            R.drawable.ic_leaderboard_clock,
            getString(R.string.leaderboards_end_date, formatter.format(end.splitDuration()))
        )
        else -> null
    }
}
