package clubcard

import h90.g_2
import j90.b_2

object ClubCardFormatter {
    fun formatDate(date: g_2): String =
        b_2.b("dd.LLL.yy").a(date)

    /**
     * No padding or sign handling: -5 gives "#-5".
     */
    fun formatHashLabel(serial: Int): String = "#$serial"
}
