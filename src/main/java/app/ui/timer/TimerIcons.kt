package app.ui.timer

import com.selmenix.squad.R
import h90.DateTime
import org.threeten.bp.Duration

fun pickTimerAnimation(
    dateNow: DateTime,
    startDate: DateTime,
    endDate: DateTime
): Int {
    // When dateNow equals startDate, neither branch matches and the blue animation is used.
    return when {

        // Event not started yet → use time left to start
        dateNow.isBefore(startDate) -> {
            // Integer division truncates, so 2 h 59 min counts as 2 (pink) and exactly 3 h as 3
            // (blue).
            val timeLeftToStart =
                Duration.between(dateNow, startDate).seconds / 3600
            timeLeftToStart < 3
        }

        // Event running → use time left to end
        dateNow.isAfter(startDate) && dateNow.isBefore(endDate) -> {
            val timeLeftToEnd =
                Duration.between(dateNow, endDate).seconds / 3600
            timeLeftToEnd < 3
        }

        else -> false

    }.let { isUrgent ->
        if (isUrgent) R.raw.timer_pink else R.raw.timer_blue
    }
}

/** The name under which the shop and league screens call this file's function. */
object TimerIcons {
    fun pickTimerAnimation(dateNow: DateTime, startDate: DateTime, endDate: DateTime): Int =
        app.ui.timer.pickTimerAnimation(dateNow, startDate, endDate)
}
