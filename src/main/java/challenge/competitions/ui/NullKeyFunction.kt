package challenge.competitions.ui

// Wrapper para la función nula
object NullKeyFunction : (Any?) -> Any? {
    /**
     * Ignores its argument and always returns null.
     */
    override fun invoke(item: Any?): Any? = null
}
