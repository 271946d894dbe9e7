/*
 * Formats a message time for display by comparing it with LocalDate.now(). A time from today gets
 * the localized today string plus formatTime. A time after the date seven days back gets the "EEEE
 * HH:mm" weekday pattern, and anything older gets "yy/MM/dd HH:mm".
 */
package app.oblalor

import android.content.Context
import app.ui4.formatTime
import app.ui4.formatWithPattern
import app.ui4.toZonedDateTime
import com.selmenix.squad.R
import org.threeten.bp.LocalDate

class DateFormatter(val context: Context) {
    fun formatMessageDate(unixTime: Long): String {
        val time = unixTime.toZonedDateTime()
        return if (time.a == LocalDate.now()) {
            context.getString(R.string.common_today) + " " + time.formatTime()
        } else {
            if (time.a.isAfter(LocalDate.now().minusDays(7L))) {
                formatWithPattern("EEEE HH:mm", time)
            } else {
                formatWithPattern("yy/MM/dd HH:mm", time)
            }
        }
    }
}
