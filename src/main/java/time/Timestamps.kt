package time

/** Wall-clock time, for file names and events. */
object Timestamps {
    fun now(): Long = System.currentTimeMillis()
}
