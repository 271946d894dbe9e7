package formatting

/**
 * A count followed by its unit, as the countdowns and "time ago" labels show one unit:
 * 5 and "h" give "5h" (the two-unit forms beside it read "5h 3min" the same way).
 */
object DurationFormatter {
    fun formatWithUnit(value: Long, unit: String): String = "$value$unit"

    /** The same, in the call form the time-span labels use. */
    fun format(value: Long, unit: String): String = formatWithUnit(value, unit)
}

/** DurationFormatter.formatWithUnit in the call form of the relative-time labels: 5L.toDurationString("d"). */
fun Long.toDurationString(unit: String): String = DurationFormatter.formatWithUnit(this, unit)
