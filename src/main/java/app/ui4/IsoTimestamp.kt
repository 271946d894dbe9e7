package app.ui4

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/** A local date-time as the UTC ISO timestamp that feed page requests send (as h_2.formatIsoTimestamp does). */
fun formatIsoTimestamp(dateTime: LocalDateTime): String =
    dateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
