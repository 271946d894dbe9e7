/*
 * Shared no-op callback: invoking it does nothing and returns immediately.
 */
package app.jalvedor

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
