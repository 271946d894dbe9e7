package app.sheet

/**
 * Forwards to [callback] and returns nothing.
 */
internal class RunnableWrapper(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        // Each call runs [callback] once. Its exceptions reach the caller, since nothing is caught
        // here.
        callback()
    }
}
