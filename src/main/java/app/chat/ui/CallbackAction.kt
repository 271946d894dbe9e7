/*
 * Wraps a no-argument lambda in a function object whose invoke simply runs it.
 */
package app.chat.ui

internal class CallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
