package challenge.competitions.ui

// Wrapper para la función nula
object NullKeyFunction : (Any?) -> Any? {
    /**
     * Ignores its argument and always returns null.
     */
    override fun invoke(p1: Any?): Any? = null
}
