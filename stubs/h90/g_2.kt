// Stand-in for the obfuscated threetenbp LocalDate (a = year, b = month, c = day); hands the work on to org.threeten.bp.LocalDate.
package h90

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.Temporal

class g_2(@JvmField val raw: LocalDate) : Temporal by raw, Comparable<g_2>, java.io.Serializable {
    @JvmField val a: Int = raw.year
    @JvmField val b: Int = raw.monthValue
    @JvmField val c: Int = raw.dayOfMonth

    fun H(other: g_2): Boolean = raw.isAfter(other.raw)
    fun I(other: g_2): Boolean = raw.isBefore(other.raw)
    fun K(days: Long) = g_2(raw.minusDays(days))
    fun T(days: Long) = g_2(raw.plusDays(days))
    fun C(formatter: DateTimeFormatter): String = raw.format(formatter)
    /** The day of the year, 1 to 366. */
    fun G(): Int = raw.dayOfYear

    override fun compareTo(other: g_2) = raw.compareTo(other.raw)
    override fun equals(other: Any?) = other is g_2 && other.raw == raw
    override fun hashCode() = raw.hashCode()
    override fun toString() = raw.toString()

    companion object {
        @JvmStatic fun M() = g_2(LocalDate.now())
        @JvmStatic fun now() = M()
        @JvmStatic fun Q(text: CharSequence, formatter: DateTimeFormatter) = g_2(LocalDate.parse(text, formatter))
    }
}

typealias LocalDate = g_2
