/*
 * Maps API error text to ServerState events and broadcasts them through a shared flow for
 * collectors to observe.
 */
package api

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Checks what kind of error code the API responded with and emits the matching [ServerState] event,
 * e.g. unauthenticated or update required.
 */
class ErrorEventDispatcher(val json: Json) {
    private val scope = GlobalScope

    private val errorEvents = MutableSharedFlow<ServerState>()
    val errorEventsFlow = errorEvents

    fun handleErrorCode(error : String) {

        // These are substring checks tried in order, so text holding several markers emits only
        // the first match, and text matching none emits nothing.
        when {
            error.contains("Unauthenticated") -> {
                emitEvent(ServerState.Unauthenticated)
            }
            error.contains("UPDATE_REQUIRED") -> {
                emitEvent(ServerState.UpdateRequired)
            }
            error.contains("UPDATE_RECOMMENDED") -> {
                emitEvent(ServerState.UpdateRecommended)
            }
            error.contains("SERVER_FAILURE") -> {
                emitEvent(ServerState.ServerFailure)
            }

        }

    }

    /**
     * Emits from a coroutine launched on GlobalScope, so the caller never suspends; with no
     * replay, events sent while nothing collects are lost.
     */
    fun emitEvent(event: ServerState) {
        scope.launch {
            errorEvents.emit(event)
        }
    }
}
