package app.feed.actions

/**
 * Shared no-op default for onClick, so callers can omit a handler.
 */
object EmptyAction : () -> Unit {
    override fun invoke() { /* No operation */ }
}
