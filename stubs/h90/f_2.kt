// Stand-in for the obfuscated threetenbp Instant (s = ofEpochMilli, a = epoch seconds, b = nanos).
package h90

import org.threeten.bp.Instant

class f_2(@JvmField val raw: Instant) {
    @JvmField val a: Long = raw.epochSecond
    @JvmField val b: Int = raw.nano

    companion object {
        @JvmStatic fun s(epochMilli: Long) = f_2(Instant.ofEpochMilli(epochMilli))
    }
}
