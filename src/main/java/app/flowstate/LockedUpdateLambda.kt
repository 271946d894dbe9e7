/*
 * Suspending callable that reads the holder's current state, runs the action on it and emits the
 * result, all under the holder's mutex; the finally block releases the lock even if the action
 * throws.
 */
package app.flowstate

internal class LockedUpdateLambda<S : Any, E : Any>(
    holder: UiStateHolder<S, E>,
    action: suspend (S) -> S,
) {
    private val holder: UiStateHolder<S, E> = holder
    private val action: suspend (S) -> S = action
 suspend operator fun invoke() {
     var holder = this.holder
     var action = this.action
     holder.mutex.lock()
    try {
        val currentState = holder.state.value
        val newState = action(currentState)
         holder.mutableState.emit(newState)
    } finally {
         holder.mutex.unlock()
    }
}
}
