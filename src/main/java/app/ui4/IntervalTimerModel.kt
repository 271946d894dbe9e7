/*
 * Holds a duration split into day, hour, minute and second parts.
 */
package app.ui4

data class IntervalTimerModel(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
