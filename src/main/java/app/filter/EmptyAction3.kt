/*
 * Shared no-op callback instance that performs no action on invoke.
 */
package app.filter

object EmptyAction3 : () -> Unit {
    override fun invoke() {}
}
