/*
 * A string callback that discards its argument; the no-op default.
 */
package app.ui.lambdas

internal object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(string: String) = Unit
}
