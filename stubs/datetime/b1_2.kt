// Stand-in for the obfuscated kotlinx-datetime TimeZoneKt: a = LocalDateTime.toInstant(timeZone).
package datetime

import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaInstant

object b1_2 {
    fun a(dateTime: n0_2, timeZone: y0_2) = v_2(dateTime.raw.toInstant(timeZone.raw).toJavaInstant())
}
