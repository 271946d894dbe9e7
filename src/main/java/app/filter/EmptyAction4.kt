/*
 * Singleton no-op function object whose invoke has an empty body.
 */
package app.filter

object EmptyAction4 : () -> Unit {
    override fun invoke() {}
}
