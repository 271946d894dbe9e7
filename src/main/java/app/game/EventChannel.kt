/*
 * Broadcasts UiEvent values through a shared flow that has no replay and no buffer.
 */
package app.game

import kotlinx.coroutines.flow.MutableSharedFlow

class EventChannel {

    private val events = MutableSharedFlow<UiEvent>()

    val eventsFlow: MutableSharedFlow<UiEvent>
        get() = events

    /**
     * If no collector is active, the event is lost.
     */
    suspend fun send(event: UiEvent) {
        events.emit(event)
    }
}
