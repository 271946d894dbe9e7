/*
 * Function object whose invocation simply runs the wrapped callback.
 */
package app.challenge4

internal class CallbackAction (
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
