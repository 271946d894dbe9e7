// Stand-in for the obfuscated threetenbp Duration (e = between, a = seconds, b = nanos, d = abs, n = toDays).
package h90

import org.threeten.bp.Duration
import org.threeten.bp.temporal.Temporal

class e_2(@JvmField val raw: Duration) {
    @JvmField val a: Long = raw.seconds
    @JvmField val b: Int = raw.nano

    fun d() = e_2(raw.abs())
    fun n(): Long = raw.toDays()

    companion object {
        @JvmStatic fun e(start: Temporal?, end: Temporal?) = e_2(Duration.between(start, end))
    }
}

typealias TimeInterval = Duration
