/*
 * Keeps a screen's current state in a state flow and its one-off events in a shared flow, with one
 * mutex serialising every state update.
 */
package app.flowstate

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UiStateHolder<S : Any,
 E : Any>(initialUIState: S) {
     val mutableState: MutableStateFlow<S> = MutableStateFlow(initialUIState)
     val state: MutableStateFlow<S> = mutableState
     /**
      * Built with no replay and no buffer, so emit suspends until every current collector has
      * taken the event, and an event emitted with no collectors is lost.
      */
     val mutableEvents: MutableSharedFlow<E> = MutableSharedFlow()
     val events: MutableSharedFlow<E> = mutableEvents
     /**
      * LockedUpdateLambda locks this same mutex, so its updates and updateState never interleave.
      */
     val mutex: Mutex = Mutex()

     /** Updates are serialised by mutex, so each updater sees the state the previous one left. */
     suspend fun updateState(updater: suspend S.() -> S) {
         mutex.withLock { mutableState.value = mutableState.value.updater() }
     }

     suspend fun emitEffect(effect: E) = mutableEvents.emit(effect)
}
