// Stand-in for the obfuscated threetenbp OffsetDateTime (a = date-time, b = offset; s = parse).
package h90

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.TemporalAccessor

class l_2(@JvmField val a: h_2, @JvmField val b: s_2) : TemporalAccessor by OffsetDateTime.of(a.raw, b.offset) {
    companion object {
        @JvmStatic fun s(text: CharSequence): l_2 = OffsetDateTime.parse(text).let { l_2(h_2(it.toLocalDateTime()), s_2(it.offset)) }
    }
}
