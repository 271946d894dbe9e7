/*
 * Formats the gap between now and a given DateTime as a number plus a short unit suffix taken from
 * Android resources, using minutes, hours or days.
 */
package app.feed.ui4

import android.content.Context
import com.selmenix.squad.R
import h90.DateTime
import org.threeten.bp.Duration

class RelativeTimeFormatter(
    @JvmField val context: Context,
) {
    fun formatUntil(until: DateTime): String {
        val now = DateTime.now()
        // abs makes past and future instants format the same way.
        val duration = Duration.between(now, until).abs()
        return when {
            // Integer division truncates: 3599 seconds gives 59 minutes, 3600 gives 1 hour, and
            // 86400 seconds moves on to 1 day.
            duration.seconds / 60 < 60 -> {
                "${duration.seconds / 60}${context.resources.getQuantityString(R.plurals.common_minutes_short, (duration.seconds / 60).toInt())}"
            }
            duration.seconds / 3600 < 24 -> "${duration.seconds / 3600}${context.resources.getString(R.string.common_hour_short)}"
            else -> "${duration.toDays()}${context.resources.getString(R.string.common_day_short)}"
        }
    }
}
