// Stand-in for the obfuscated threetenbp ZonedDateTime (a = date-time, b = offset, c = zone; G = ofLocal, D = ofInstant).
package h90

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

class u_2(@JvmField val raw: ZonedDateTime) {
    @JvmField val a = h_2(raw.toLocalDateTime())
    @JvmField val b = s_2(raw.offset)
    @JvmField val c = r_2.wrap(raw.zone)

    fun B(zone: r_2) = u_2(raw.withZoneSameInstant(zone.raw))
    fun F(days: Long) = u_2(raw.plusDays(days))

    companion object {
        @JvmStatic fun G(dateTime: h_2, zone: r_2, preferredOffset: s_2?) =
            u_2(ZonedDateTime.ofLocal(dateTime.raw, zone.raw, preferredOffset?.offset))
        @JvmStatic fun D(epochSecond: Long, nano: Int, zone: r_2) =
            u_2(ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond, nano.toLong()), zone.raw))
    }
}
