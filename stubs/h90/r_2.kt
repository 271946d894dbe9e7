// Stand-in for the obfuscated threetenbp ZoneId (u = systemDefault).
package h90

import org.threeten.bp.ZoneId

open class r_2(@JvmField val raw: ZoneId) {
    override fun equals(other: Any?) = other is r_2 && other.raw == raw
    override fun hashCode() = raw.hashCode()
    override fun toString() = raw.toString()

    companion object {
        @JvmStatic fun u() = r_2(ZoneId.systemDefault())
    }
}
