/*
 * A function of one argument that discards it and returns null every time.
 */
package app.bet.ui

private object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
