package app.ui.statecontroller

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the scope as a provider function rather than as a scope value.
 */
class ControllerContext<Event: Any>(
    val controller: FlowController<Any, Event>,
    val scopeProvider: () -> CoroutineScope
) {
    fun scope(): CoroutineScope = scopeProvider()

    /** Suspends until every current collector has received [event]. */
    suspend fun emitEvent(event: Event) = controller.eventFlow.emit(event)

    /** Back to no state. */
    fun clearState() {
        controller.stateFlow.value = null
    }
}
