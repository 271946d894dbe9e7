package app.games.ui3

/**
 * Singleton default for callers that ignore text changes; the text is dropped.
 */
object NoopTextAction : (String) -> Unit {
    override fun invoke(text: String) {
        // Default callback: does nothing.
    }
}
