package app.sheet

/**
 * Forwards to [callback] and returns nothing.
 */
internal class ActionWrapper(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        // Runs [callback] once per invocation. Any exception from it propagates to the caller.
        callback()
    }
}
