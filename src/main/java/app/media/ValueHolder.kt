package app.media

/**
 * Wraps a value together with a flag telling whether it has been consumed.
 */
class ValueHolder<out T>(val value: T) {
    /**
     * Starts false; this class never changes it, so consumers must set it themselves.
     */
    var consumed = false
}
