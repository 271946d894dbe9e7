package app.media

import android.content.Context
import app.ui4.IntervalTimerModel
import app.ui4.formatTwoDigits
import com.selmenix.squad.R

/**
 * Formats an IntervalTimerModel into a short duration string.
 *
 * Display priority: days → hours → minutes → seconds.
 * Each unit is the lowercased first letter of its localized name; minutes fall back to ":".
 */
class IntervalFormatter(appContext: Context) {

    /**
     * first() throws on an empty localized string; only the minute unit falls back to ":" instead.
     */
    private val dayUnit    = appContext.getString(R.string.common_day).first().toString().lowercase()
    private val hourUnit   = appContext.getString(R.string.common_hour).first().toString().lowercase()
    private val minuteUnit = appContext.getString(R.string.common_minute).firstOrNull()?.toString()?.lowercase() ?: ":"
    private val secondUnit = appContext.getString(R.string.common_second).first().toString().lowercase()

    fun format(intervalTimerModel: IntervalTimerModel): String {
        // Only the largest positive unit is shown: 0 days, 3 hours and 20 minutes gives two-digit
        // hours plus the hour unit.
        val raw = when {
            intervalTimerModel.days    > 0L -> "${intervalTimerModel.days}$dayUnit"
            intervalTimerModel.hours   > 0L -> "${intervalTimerModel.hours.formatTwoDigits()}$hourUnit"
            intervalTimerModel.minutes > 0L -> "${intervalTimerModel.minutes.formatTwoDigits()}$minuteUnit"
            intervalTimerModel.seconds > 0L -> "${intervalTimerModel.seconds.formatTwoDigits()}$secondUnit"
            else                            -> ""
        }
        // Removes any "-"; an empty result, as when no field is positive, becomes "-".
        val cleaned = raw.replace("-", "")
        return cleaned.ifEmpty { "-" }
    }
}
