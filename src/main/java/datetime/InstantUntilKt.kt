/*
 * Counts whole units between two timestamps, resolving both instants in the given zone so that day
 * and month counts follow that zone's calendar. Precise units go to differenceInUnit, and an
 * overflow saturates to Long.MAX_VALUE or Long.MIN_VALUE, depending on direction.
 */
package datetime

import java.time.DateTimeException
import java.time.temporal.ChronoUnit

fun Timestamp.instantsUntil(other: Timestamp, unit: DurationUnit, timeZone: ZonedTimeZone): Long {
    val left = this.instant
    val right = other.instant
    val zoneId = timeZone.zoneId
    try {
        val z1 = left.atZone(zoneId)
        val z2 = right.atZone(zoneId)
        // Calendar counts are divided by unit.count and truncate toward zero, so 10 days with a
        // count of 7 gives 1.
        return when (unit) {
            is DurationUnit.Precise -> differenceInUnit(other, unit)
            is DurationUnit.Days -> z1.until(z2, ChronoUnit.DAYS) / unit.count
            is DurationUnit.Months -> z1.until(z2, ChronoUnit.MONTHS) / unit.count
        }
    } catch (e: DateTimeException) {
        throw DateTimeFailure(e)
    } catch (e: ArithmeticException) {
        // if difference too big for calculate - just treat it as infinite
        return if (left < right) Long.MAX_VALUE else Long.MIN_VALUE
    }
}
