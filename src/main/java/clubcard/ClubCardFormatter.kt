/*
 * Turns club card dates and serial numbers into display strings.
 */
package clubcard

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object ClubCardFormatter {
    fun formatDate(date: LocalDate): String =
        DateTimeFormatter.ofPattern("dd.LLL.yy").format(date)

    /**
     * For example, serial 42 yields "#42".
     */
    fun formatHashLabel(serial: Int): String = "#$serial"
}
