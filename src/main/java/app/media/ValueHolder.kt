package app.media

/**
 * Wraps a value together with a flag telling whether it has been consumed.
 */
class ValueHolder<out T>(val value: T) {
    /**
     * Starts false; set by getNonHandledData, so the value is handed out once.
     */
    var consumed = false

    fun getNonHandledData(): T? = if (consumed) null else value.also { consumed = true }
}
