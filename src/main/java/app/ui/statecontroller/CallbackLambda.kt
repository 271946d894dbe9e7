/*
 * Wraps a no-argument callback as a function object that runs it on each invocation.
 */
package app.ui.statecontroller

internal class CallbackLambda(
    private val callback: () -> Unit
) : () -> Unit {

    override operator fun invoke(): Unit = callback()
}
