package app.game

import kotlinx.coroutines.flow.MutableSharedFlow

class EventFlowHolder {

    /**
     * No replay or buffer: emits without collectors are dropped.
     */
    private val events = MutableSharedFlow<Any>()

    val eventsFlow: MutableSharedFlow<Any>
        get() = events
}
