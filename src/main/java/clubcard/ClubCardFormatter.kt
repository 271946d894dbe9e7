package clubcard

import h90.g_2
import org.threeten.bp.format.DateTimeFormatter

object ClubCardFormatter {
    fun formatDate(date: g_2): String =
        DateTimeFormatter.ofPattern("dd.LLL.yy").format(date)

    /**
     * No padding or sign handling: -5 gives "#-5".
     */
    fun formatHashLabel(serial: Int): String = "#$serial"
}
