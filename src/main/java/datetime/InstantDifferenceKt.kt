package datetime

import c80.TimeArithmetic

fun Timestamp.differenceInUnit(other: Timestamp, unit: DurationUnit.Precise): Long {
    val left = this.instant
    val right = other.instant
    try {
        var seconds = right.epochSecond - left.epochSecond
        // Can be negative and is not normalized against seconds: 1.2s to 2.1s gives 1 and
        // -100000000.
        var nanoseconds = right.nano - left.nano
        return TimeArithmetic.countUnits(seconds, nanoseconds, unit.count)
    } catch (e: ArithmeticException) {
        // if difference too big for calculate - just treat it as infinite
        return if (left < right) Long.MAX_VALUE else Long.MIN_VALUE
    }
}
