package app.games.ui3

/**
 * Singleton default for an unhandled string callback; the text is dropped.
 */
object NoopStringAction : (String) -> Unit {
    override fun invoke(text: String) {
        // Default callback: does nothing.
    }
}
