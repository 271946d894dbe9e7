package app.feed.actions

/**
 * Stateless no-op callback; one shared instance serves every caller.
 */
object EmptyClickAction : () -> Unit {
    override fun invoke() {
        // Intentionally left empty
    }
}
