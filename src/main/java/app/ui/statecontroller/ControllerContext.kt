package app.ui.statecontroller

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the scope as a provider function rather than as a scope value.
 */
class ControllerContext<Event: Any>(
    val controller: FlowController<Any, Event>,
    val scopeProvider: () -> CoroutineScope
)
