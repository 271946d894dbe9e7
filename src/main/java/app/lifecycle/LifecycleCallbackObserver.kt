/*
 * Dispatches each lifecycle event to its matching callback, reading the lambda from a Compose
 * State only when the event fires.
 */
package app.lifecycle

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbackObserver(
    private val onCreateState: State<() -> Unit>,
    private val onStartState: State<() -> Unit>,
    private val onResumeState: State<() -> Unit>,
    private val onPauseState: State<() -> Unit>,
    private val onStopState: State<() -> Unit>,
    private val onDestroyState: State<() -> Unit>,
) : LifecycleEventObserver {
    /**
     * Any event other than the six handled ones, such as ON_ANY, invokes nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Reading State.value here rather than at construction means a lambda replaced on
            // recomposition runs without registering the observer again.
            Lifecycle.Event.ON_CREATE -> onCreateState.value()
            Lifecycle.Event.ON_START -> onStartState.value()
            Lifecycle.Event.ON_RESUME -> onResumeState.value()
            Lifecycle.Event.ON_PAUSE -> onPauseState.value()
            Lifecycle.Event.ON_STOP -> onStopState.value()
            Lifecycle.Event.ON_DESTROY -> onDestroyState.value()
            else -> Unit
        }
    }
}
