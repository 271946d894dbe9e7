/*
 * Suspending action that emits a captured event on the controller's event flow, suspending as the
 * shared flow's emit does.
 */
package app.ui.statecontroller

private class EmitEventSuspendLambda<Event: Any>(
    private val holder: ControllerContext<Event>,
    private val event: Event,
) {

    suspend operator fun invoke() = holder.controller.eventFlow.emit(event)
}
