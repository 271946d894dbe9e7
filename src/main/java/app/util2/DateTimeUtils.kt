/*
 * Converts between strings and h_2 values with one pattern, yyyy-MM-dd:HH:mm:ss. Parsing tries
 * that pattern first, then an ISO offset date-time moved into the system default zone, and returns
 * null if both fail. Formatting returns an empty string on any failure.
 */
package app.util2

import h90.h_2
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.jdk8.Jdk8Methods
import org.threeten.bp.format.DateTimeFormatter

private const val PATTERN = "yyyy-MM-dd:HH:mm:ss"

fun String.parseDateTime(): h_2? {
    val parser: DateTimeFormatter = DateTimeFormatter.ofPattern(PATTERN)
    var dateTime: h_2? = try {
        h_2.O(this, parser)
    } catch (e: Exception) {
        // Fallback parse; null when this one fails too
        try {
            val offsetDateTime = OffsetDateTime.parse(this)
            val timeZone = ZoneId.systemDefault()
            val localDateTime = offsetDateTime.toLocalDateTime()
            Jdk8Methods.requireNonNull(localDateTime, "localDateTime")
            val offset = offsetDateTime.offset
            Jdk8Methods.requireNonNull(offset, "offset")
            Jdk8Methods.requireNonNull(timeZone, "zone")
            // The local time and offset fix an instant, which is then shown in the system zone:
            // 12:00 at +02:00, read on a device at UTC, becomes 10:00.
            h_2(ZonedDateTime.ofInstant(localDateTime, offset, timeZone).toLocalDateTime())
        } catch (e: Exception) {
            null;
        }
    }
    return dateTime;
}

fun h_2.formatDateTime(): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(PATTERN)
    return runCatching { formatter.format(this) }.getOrNull() ?: "";
}
