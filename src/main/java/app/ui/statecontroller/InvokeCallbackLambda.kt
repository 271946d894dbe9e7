/*
 * Function object that runs the wrapped callback every time it is invoked, serving as a click
 * handler.
 */
package app.ui.statecontroller

internal class InvokeCallbackLambda(
    private val callback: () -> Unit
) : () -> Unit {

    override operator fun invoke(): Unit = callback()
}
