// Stand-in for the obfuscated kotlinx-datetime DateTimeUnit constants: a = minute, b = hour, c = day.
package datetime

import kotlinx.datetime.DateTimeUnit

object c_2 {
    val a: DateTimeUnit = DateTimeUnit.MINUTE
    val b: DateTimeUnit = DateTimeUnit.HOUR
    val c: DateTimeUnit = DateTimeUnit.DAY
}
