// Stand-in for the obfuscated kotlinx-datetime InstantKt: a = Instant.until(other, unit, timeZone), whole units between two instants.
package datetime

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.until

object w_2 {
    fun a(from: v_2, to: v_2, unit: DateTimeUnit, timeZone: y0_2): Long = from.raw.until(to.raw, unit, timeZone.raw)
}
