/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.bet.ui

private object NullMapperLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
