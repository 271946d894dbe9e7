package app.util2

import h90.h_2
import h90.l_2
import h90.r_2
import h90.u_2
import org.threeten.bp.jdk8.Jdk8Methods
import org.threeten.bp.format.DateTimeFormatter

/**
 * Shared by parseDateTime and formatDateTime, so text written by one is read back by the other.
 */
private const val PATTERN = "yyyy-MM-dd:HH:mm:ss"

/**
 * Tries PATTERN first, then the fallback parser; returns null only when both throw.
 */
fun String.parseDateTime(): h_2? {
    val parser: DateTimeFormatter = DateTimeFormatter.ofPattern(PATTERN)
    var dateTime: h_2? = try {
        h_2.O(this, parser)
    } catch (e: Exception) {
        // Fallback parse; null when this one fails too
        try {
            val offsetDateTime = l_2.s(this)
            val timeZone = r_2.u()
            val localDateTime = offsetDateTime.a
            Jdk8Methods.requireNonNull(localDateTime, "localDateTime")
            val offset = offsetDateTime.b
            Jdk8Methods.requireNonNull(offset, "offset")
            Jdk8Methods.requireNonNull(timeZone, "zone")
            u_2.D(localDateTime.v(offset), localDateTime.b.d, timeZone).a
        } catch (e: Exception) {
            null;
        }
    }
    return dateTime;
}

/**
 * Returns an empty string instead of throwing when formatting fails.
 */
fun h_2.formatDateTime(): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(PATTERN)
    return runCatching { formatter.format(this) }.getOrNull() ?: "";
}
