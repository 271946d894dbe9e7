// Stand-in for the obfuscated threetenbp ZoneId (s = of, u = systemDefault) and ZoneOffset (s_2, o = UTC).
package h90

import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

open class r_2(@JvmField val raw: ZoneId) {
    override fun equals(other: Any?) = other is r_2 && other.raw == raw
    override fun hashCode() = raw.hashCode()
    override fun toString() = raw.toString()

    companion object {
        @JvmStatic fun s(zoneId: String) = wrap(ZoneId.of(zoneId))
        @JvmStatic fun u() = wrap(ZoneId.systemDefault())
        internal fun wrap(zone: ZoneId) = if (zone is ZoneOffset) s_2(zone) else r_2(zone)
    }
}

class s_2(@JvmField val offset: ZoneOffset) : r_2(offset) {
    companion object {
        @JvmField val o = s_2(ZoneOffset.UTC)
    }
}
