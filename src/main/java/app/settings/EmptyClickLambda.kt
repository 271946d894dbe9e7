/*
 * A single shared no-op click handler for callers that need an onClick but react to nothing.
 */
package app.settings

object EmptyClickLambda : () -> Unit {
    override fun invoke() {}
}
