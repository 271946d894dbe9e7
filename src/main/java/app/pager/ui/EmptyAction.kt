/*
 * Singleton no-argument callback whose invoke does nothing.
 */
package app.pager.ui

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
