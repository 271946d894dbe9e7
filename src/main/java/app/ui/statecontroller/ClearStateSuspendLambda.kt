/*
 * Suspendable action that resets the controller's state flow to null, which is the empty state.
 */
package app.ui.statecontroller

private class ClearStateSuspendLambda(
    private val holder: ControllerContext<Any>,
) {

    suspend operator fun invoke() {
        holder.controller.stateFlow.value = null
    }
}
