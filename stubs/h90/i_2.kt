// Stand-in for the obfuscated threetenbp LocalTime (a = hour, b = minute, c = second, d = nano).
package h90

import org.threeten.bp.LocalTime

class i_2(@JvmField val raw: LocalTime) {
    @JvmField val a: Int = raw.hour
    @JvmField val b: Int = raw.minute
    @JvmField val c: Int = raw.second
    @JvmField val d: Int = raw.nano

    override fun equals(other: Any?) = other is i_2 && other.raw == raw
    override fun hashCode() = raw.hashCode()
    override fun toString() = raw.toString()
}
