/*
 * Holds a measurement's id, bonus level, priority and optional threshold in a sealed base class.
 * One subclass adds an Int value and the other a Double value.
 */
package app.bonus2

import app.boost.BonusLevel

sealed class Measurement(
    val id: String,
    val level: BonusLevel,
    val priority: Int,
    val threshold: Int?
) {
    class IntMeasurement(
        id: String,
        level: BonusLevel,
        priority: Int,
        threshold: Int?,
        val intValue: Int,
    ) : Measurement(id = id, level = level, priority = priority, threshold = threshold)

    class DoubleMeasurement(
        id: String,
        level: BonusLevel,
        priority: Int,
        threshold: Int?,
        val doubleValue: Double,
    ) : Measurement(id = id, level = level, priority = priority, threshold = threshold)
}
