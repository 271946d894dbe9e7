/*
 * Stateless no-op callback object whose invoke has an empty body.
 */
package app.filter

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
