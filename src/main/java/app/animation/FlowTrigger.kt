package app.animation

import kotlinx.coroutines.flow.MutableSharedFlow

// Each emitted event plays the overlay animation once.
class FlowTrigger {
    val events = MutableSharedFlow<Unit>()

    /**
     * Needs a coroutine scope, since emitting can suspend.
     */
    suspend fun emitUnit() {
        events.emit(Unit)
    }
}
