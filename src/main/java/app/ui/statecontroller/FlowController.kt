/*
 * Holds a state flow that starts at null, meaning no state, and a shared event flow without replay
 * or buffer.
 */
package app.ui.statecontroller

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class FlowController<State: Any, Event: Any> {

    val stateFlow = MutableStateFlow<State?>(null)

    val eventFlow = MutableSharedFlow<Event>()
}
