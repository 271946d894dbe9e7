/*
 * Binds a controller context and a state value to a composable content lambda, so it can later be
 * invoked with no arguments and pass both through.
 */
package app.ui.statecontroller

import androidx.compose.runtime.Composable

private class ComposableSlotLambda<Event: Any, State: Any>(
    private val holder: ControllerContext<Event>,
    private val content: @Composable (ControllerContext<Event>, State) -> Unit,
    private val argument: State
) {

    @Composable
    operator fun invoke() = content(holder, argument)
}
