// Stand-in for the obfuscated threetenbp LocalDateTime (a = date, b = time); hands the work on to org.threeten.bp.LocalDateTime.
package h90

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.Temporal
import org.threeten.bp.temporal.TemporalUnit

/**
 * Methods delegated to raw through Temporal, such as plus, minus and with, hand back an
 * org.threeten.bp.LocalDateTime and not an h_2, unlike LocalDateTime, whose own versions return
 * its own type.
 */
class h_2(@JvmField val raw: LocalDateTime) : Temporal by raw, Comparable<h_2>, java.io.Serializable {
    @JvmField val a: LocalDate = raw.toLocalDate()
    @JvmField val b: LocalTime = raw.toLocalTime()

    fun E(other: h_2?): Boolean = raw.isAfter(other!!.raw)
    fun F(other: h_2?): Boolean = raw.isBefore(other!!.raw)
    fun isAfter(other: h_2): Boolean = raw.isAfter(other.raw)
    fun isBefore(other: h_2): Boolean = raw.isBefore(other.raw)
    fun G(days: Long) = h_2(raw.minusDays(days))
    fun H(hours: Long) = h_2(raw.minusHours(hours))
    fun I(minutes: Long) = h_2(raw.minusMinutes(minutes))
    fun J() = h_2(raw.minusDays(1))
    fun withTimeAtStartOfDay() = h_2(raw.toLocalDate().atStartOfDay())
    fun Q(days: Long) = h_2(raw.plusDays(days))
    fun S(minutes: Long) = h_2(raw.plusMinutes(minutes))
    fun plusHours(hours: Long) = h_2(raw.plusHours(hours))
    fun Y(date: LocalDate, time: LocalTime) = h_2(LocalDateTime.of(date, time))
    fun g(end: h_2, unit: TemporalUnit): Long = raw.until(end.raw, unit)
    fun C(formatter: DateTimeFormatter): String = raw.format(formatter)
    fun v(offset: ZoneOffset): Long = raw.toEpochSecond(offset)

    override fun compareTo(other: h_2) = raw.compareTo(other.raw)
    override fun equals(other: Any?) = other is h_2 && other.raw == raw
    override fun hashCode() = raw.hashCode()
    override fun toString() = raw.toString()

    companion object {
        @JvmField val c = h_2(LocalDateTime.MIN)
        @JvmField val d = h_2(LocalDateTime.MAX)
        @JvmField val MIN = c
        @JvmField val default = c
        @JvmStatic fun K() = h_2(LocalDateTime.now())
        @JvmStatic fun now() = K()
        @JvmStatic fun N(instant: f_2, zone: r_2) = h_2(LocalDateTime.ofInstant(instant.raw, zone.raw))
        @JvmStatic fun O(text: CharSequence, formatter: DateTimeFormatter) = h_2(LocalDateTime.parse(text, formatter))
    }
}

typealias DateTime = h_2
