package app.flowstate

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class UiStateHolder<S : Any,
 E : Any>(initialUIState: S) {
     val mutableState: MutableStateFlow<S> = MutableStateFlow(initialUIState)
     /**
      * This is the same instance as mutableState.
      */
     val state: MutableStateFlow<S> = mutableState
     /**
      * There is no replay, so events emitted while nothing collects are lost.
      */
     val mutableEvents: MutableSharedFlow<E> = MutableSharedFlow()
     val events: MutableSharedFlow<E> = mutableEvents
     val mutex: Mutex = Mutex()
}
