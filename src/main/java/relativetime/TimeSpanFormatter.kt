/*
 * Formats the span between two date-times as short text with at most two units. Each unit is the
 * lowercase first letter of a localized name, except minutes, which keep up to three letters. An
 * end before the start yields an empty string.
 */
package relativetime

import android.content.Context
import com.selmenix.squad.R
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.Duration as TimeInterval
import formatting.DurationFormatter

object TimeSpanFormatter {
    fun formatDuration(appContext: Context, start: DateTime, end: DateTime): String {
        return if (end.isBefore(start)) {
            ""
        } else {
            val duration = TimeInterval.between(start, end)

            val days = duration.toDays()

            // Hours come from what remains after whole days, truncated, so 1 day 2 h 59 min gives
            // days 1 and hours 2.
            val hours = duration.minusDays(days).seconds / 3600L

            val minutes = duration.minusDays(days).minusHours(hours).seconds / 60L

            val seconds = duration.minusDays(days).minusHours(hours).minusMinutes(minutes).seconds

            val hasDays = days != 0L
            val hasHours = hours != 0L
            val hasMinutes = minutes != 0L
            val hasSeconds = seconds != 0L

            val dayUnit = appContext.getString(R.string.common_day).first().toString().lowercase()
            val hourUnit = appContext.getString(R.string.common_hour).first().toString().lowercase()
            // Minutes keep up to three letters so they are not confused with months
            val minuteUnit = appContext.getString(R.string.common_minute)
                .let { if (it.length < 3) it.lowercase() else it.substring(0, 3).lowercase() }
            val secondUnit = appContext.getString(R.string.common_second).first().toString().lowercase()

            // Only the largest non-zero unit and the next one down are shown. The next unit is
            // added only when it is non-zero, so 1 day 0 h 30 min shows days alone. A zero span
            // falls through to the last branch and formats 0 seconds.
            when {
                hasDays -> if (hasHours) {
                    "$days$dayUnit "+ "$hours$hourUnit"
                } else DurationFormatter.format(days, dayUnit)
                hasHours -> if (hasMinutes) {
                    "$hours$hourUnit "+ "$minutes$minuteUnit"
                } else DurationFormatter.format(hours, hourUnit)
                hasMinutes -> if (hasSeconds) {
                    "$minutes$minuteUnit "+ "$seconds$secondUnit"
                } else DurationFormatter.format(minutes, minuteUnit)
                else -> DurationFormatter.format(seconds, secondUnit)
            }
        }
    }
}
