// Stand-in for the obfuscated kotlinx-datetime LocalDateTime (a = its java.time value); hands the work on to kotlinx.datetime.LocalDateTime.
package datetime

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

class n0_2(@JvmField val a: java.time.LocalDateTime) {
    constructor(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) :
        this(LocalDateTime(year, month, day, hour, minute, second).toJavaLocalDateTime())

    val raw: LocalDateTime get() = a.toKotlinLocalDateTime()
}
