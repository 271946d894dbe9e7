// Stand-in for the obfuscated threetenbp DateTimeFormatter (b = ofPattern, a = format, h = ISO_LOCAL_DATE); hands on to org.threeten.bp.
package j90

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor

class b_2(@JvmField val raw: DateTimeFormatter) {
    fun a(temporal: TemporalAccessor): String = raw.format(temporal)

    companion object {
        @JvmField val h = b_2(DateTimeFormatter.ISO_LOCAL_DATE)
        @JvmStatic fun b(pattern: String) = b_2(DateTimeFormatter.ofPattern(pattern))
    }
}
