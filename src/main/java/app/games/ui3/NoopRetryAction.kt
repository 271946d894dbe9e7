package app.games.ui3

/**
 * Singleton default for an unhandled no-argument callback; nothing runs when invoked.
 */
object NoopRetryAction : () -> Unit {
    override fun invoke() {
        // Default callback: does nothing.
    }
}
