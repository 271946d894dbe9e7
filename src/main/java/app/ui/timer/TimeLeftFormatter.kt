package app.ui.timer

import android.content.Context
import com.selmenix.squad.R
import h90.DateTime
import org.threeten.bp.Duration

/**
 * Returns "" when end is before start; equal times give "0" followed by the seconds unit.
 */
fun formatTimeLeft(
    appContext: Context,
    start: DateTime,
    end: DateTime
): String {

    // End lies before start: nothing left to show
    if (end.isBefore(start)) return ""

    val interval = Duration.between(start, end)

    // ---------------------------
    // Extract time units
    // ---------------------------

    val days = interval.toDays()
    // Remainder after whole days; e.g. 1 day 5 h 3 min 20 s gives days 1, hours 5.
    val hours = interval.minusDays(days).seconds / 3600
    // Same example: minutes 3, seconds 20.
    val minutes =
        interval.minusDays(days).minusHours(hours).seconds / 60
    val seconds =
        interval.minusDays(days).minusHours(hours).minusMinutes(minutes).seconds

    // ---------------------------
    // Presence flags
    // ---------------------------

    val hasDays = days != 0L
    val hasHours = hours != 0L
    val hasMinutes = minutes != 0L
    val hasSeconds = seconds != 0L

    // ---------------------------
    // Localized units
    // ---------------------------

    val day = appContext.getString(R.string.common_day)
        .first()
        .lowercase()

    val hour = appContext.getString(R.string.common_hour)
        .first()
        .lowercase()

    val minute =
        appContext.getString(R.string.common_minute)
            .let {
                // Minute keeps up to three letters; the other units keep only their first letter.
                if (it.length < 3) it.lowercase()
                else it.substring(0, 3).lowercase()
            }

    val second =
        appContext.getString(R.string.common_second)
            .first()
            .lowercase()

    // ---------------------------
    // Main formatting logic
    // ---------------------------

    return when {

        // At least a day left
        hasDays -> {
            // Shows only the two largest units; 2 days 5 h 30 min drops the minutes.
            if (hasHours) "$days$day $hours$hour"
            else "$days$day"
        }

        // Less than a day but at least an hour
        hasHours -> {
            if (hasMinutes) "$hours$hour $minutes$minute"
            else "$hours$hour"
        }

        // Less than an hour but at least a minute
        hasMinutes -> {
            if (hasSeconds) "$minutes$minute $seconds$second"
            else "$minutes$minute"
        }

        // Less than a minute
        else -> "$seconds$second"
    }
}

/** The name under which the shop and league screens call this file's function. */
object TimeLeftFormatter {
    fun formatTimeLeft(appContext: Context, start: DateTime, end: DateTime): String =
        app.ui.timer.formatTimeLeft(appContext, start, end)
}
