// Stand-in for the obfuscated kotlinx-datetime Instant (built from a java Instant); hands the work on to kotlinx.datetime.Instant.
package datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

class v_2(@JvmField val a: java.time.Instant) {
    val raw: Instant get() = a.toKotlinInstant()
}
