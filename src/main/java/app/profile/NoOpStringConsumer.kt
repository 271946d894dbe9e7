package app.profile

/**
 * Discards the given text, for string callbacks that should have no effect.
 */
private object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
