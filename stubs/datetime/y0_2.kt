// Stand-in for the obfuscated kotlinx-datetime TimeZone (a_2 = its companion, b = of a java ZoneId); hands the work on to kotlinx.datetime.TimeZone.
package datetime

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinTimeZone
import java.time.ZoneId

class y0_2(val raw: TimeZone) {
    object a_2 {
        fun b(zoneId: ZoneId) = y0_2(zoneId.toKotlinTimeZone())
    }
}
