/*
 * Turns a local date-time into a short age label measured against the current moment, reading the
 * date-time in the system default zone. It picks minutes, hours or days by size and falls back to
 * day/month once the gap reaches a week.
 */
package app.relativetime

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.until
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import kotlin.math.abs

object RelativeTimeFormatter {
    fun formatRelative(dateTime: LocalDateTime): String {
        val zoneId = ZoneId.systemDefault()
        val zoneProvider = zoneId.toKotlinTimeZone()
        val instant: Instant = Clock.systemUTC().instant()
        val now = instant.toKotlinInstant()

        // abs makes future times format the same as past ones.
        val days = abs(
            dateTime.toInstant(zoneProvider).until(now, DateTimeUnit.DAY, zoneProvider)
        )
        val hours = abs(
            dateTime.toInstant(zoneProvider).until(now, DateTimeUnit.HOUR, zoneProvider)
        )
        val minutes = abs(
            dateTime.toInstant(zoneProvider).until(now, DateTimeUnit.MINUTE, zoneProvider)
        )

        // For example, a gap of 90 minutes gives 90 for minutes but 1 for hours, so it prints as 1
        // plus the hour letter.
        return when {
            minutes < 60 -> TimeUnitFormatter.formatMinutes(minutes)
            hours < 24 -> TimeUnitFormatter.formatHours(hours)
            // Uses the lowercased first letter of the localized day word.
            days < 7 -> "$days${localizedString("common_day").first().lowercase()}"
            else -> "${dateTime.dayOfMonth}/${dateTime.monthNumber}"
        }
    }
}
