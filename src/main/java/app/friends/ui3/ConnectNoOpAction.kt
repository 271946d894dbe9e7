/*
 * Provides a shared do-nothing zero-argument callback for the default connect handler.
 */
package app.friends.ui3

internal object ConnectNoOpAction : () -> Unit {
    override fun invoke() {}
}
