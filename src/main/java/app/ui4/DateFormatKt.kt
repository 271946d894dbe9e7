/*
 * Extension functions on h90.h_2 that turn a date-time into display text: a relative label with a
 * unit-based fallback, fixed dd/MM and HH:mm patterns, a UTC ISO-8601 timestamp, and split counts
 * of days, hours, minutes and seconds. isBefore and isAfter wrap E and F so that any exception is
 * logged through Timber and read as false. The short unit labels come from string and plural
 * resources.
 */
package app.ui4

import timber.log.Timber
import android.content.Context
import com.selmenix.squad.R
import datetime.CompetitionFragments
import app.relativetime.RelativeTimeFormatter
import formatting.toDurationString
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.LocalDate

/**
 * RelativeTimeFormatter receives the fields from toDateTimeFields. If it throws, the fallback
 * takes the absolute gap to h90.h_2.K() and uses the first unit under its limit, with integer
 * division. For example, 90 minutes fails the minute test and gives 1 with the hour label.
 */
fun h90.h_2.formatRelativeTime(context: Context): String {
  return runCatching { RelativeTimeFormatter.formatRelative(toDateTimeFields()) }
    .getOrElse {
      val diff = Duration.between(h90.h_2.K(), this).abs()

      val diffMinutes = diff.seconds / 60
      if (diffMinutes < 60) {
        // The minute count also picks the plural form of the short label, so 1 and 5 may read
        // differently.
        return@getOrElse diffMinutes.toDurationString(context.resources.getQuantityString(R.plurals.common_minutes_short, diffMinutes.toInt()))
      }

      val diffHours = diff.seconds / 3600
      if (diffHours < 24) {
        return@getOrElse diffHours.toDurationString(context.resources.getString(R.string.common_hour_short))
      }

      // Seven or more by toDays() falls through to the uppercased day/month form.
      if (diff.toDays() < 7) {
        return@getOrElse diff.toDays().toDurationString(context.resources.getString(R.string.common_day_short))
      }

      return@getOrElse formatDayMonthUpper()
    } ?: ""
}

fun h90.h_2.formatDayMonthUpper(): String {
  return C(DateTimeFormatter.ofPattern("dd/MM")).uppercase()
}

/**
 * Reads raw as local time in the system zone, converts it to UTC and prints it with a literal Z.
 * For example, 10:00 at UTC+2 becomes 08:00:00.000Z.
 */
fun h90.h_2.formatIsoTimestamp(): String {
  // A null preferred offset lets ZonedDateTime take the earlier offset in an overlap and move
  // forward across a gap.
  val zoned = ZonedDateTime.ofLocal(raw, ZoneId.systemDefault(), null).withZoneSameInstant(ZoneOffset.UTC)
  val localDateTime = OffsetDateTime.of(zoned.toLocalDateTime(), zoned.offset)
  return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(localDateTime)
}

fun LocalDate.formatIsoDate(): String {
  return format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}

fun h90.h_2.formatDayMonth(): String = C(DateTimeFormatter.ofPattern("dd/MM"))
fun h90.h_2.format(pattern: String): String = DateTimeFormatter.ofPattern(pattern).format(this)
/** [format] in the call form the chat dates use: formatWithPattern("HH:mm", date). */
fun formatWithPattern(pattern: String, dateTime: h90.h_2): String = dateTime.format(pattern)
fun h90.h_2.formatTime(): String = C(DateTimeFormatter.ofPattern("HH:mm"))
/**
 * Each field is printed with at least two digits, so 5, 7 and 3 give 05:07:03. An hour count above
 * 99 prints all of its digits.
 */
fun h90.h_2.formatDurationHms(): String {
  val days = h90.h_2.K().g(this, ChronoUnit.DAYS)
  val hours = h90.h_2.K().g(this, ChronoUnit.HOURS)
  val minutes = h90.h_2.K().g(this.H(hours), ChronoUnit.MINUTES)
  val seconds = h90.h_2.K().g(this.H(hours).I(minutes), ChronoUnit.SECONDS)

  return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

fun h90.h_2.splitDuration(): IntervalTimerModel {
  val now = h90.h_2.K()
  val days = now.g(this, ChronoUnit.DAYS)
  val hours = now.g(this.G(days), ChronoUnit.HOURS)
  val minutes = now.g(this.G(days).H(hours), ChronoUnit.MINUTES)
  val seconds = now.g(this.G(days).H(hours).I(minutes), ChronoUnit.SECONDS)
  return IntervalTimerModel(days, hours, minutes, seconds)
}

/**
 * Any exception from E is logged and returns false, so false can mean either a failure or the real
 * order.
 */
infix fun h90.h_2.isBefore(endDate: h90.h_2?): Boolean {
  return try {
    E(endDate)
  } catch (e: Exception) {
    Timber.e("🕰 Date Format Exception: \n$e")
    false
  }
}

/**
 * Same contract as isBefore, but for F.
 */
infix fun h90.h_2.isAfter(endDate: h90.h_2?): Boolean {
  return try {
    F(endDate)
  } catch (e: Exception) {
    Timber.e("🕰 Date Format Exception: \n$e")
    false
  }
}

/**
 * The date parts come from a and the time parts from b.
 */
fun h90.h_2.toDateTimeFields(): CompetitionFragments = CompetitionFragments(
  year = a.year,
  monthNumber = a.monthValue,
  dayOfMonth = a.dayOfMonth,
  hour = b.hour,
  minute = b.minute,
  second = b.second,
)
