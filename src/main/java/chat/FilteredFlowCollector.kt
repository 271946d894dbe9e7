package chat

import kotlinx.coroutines.flow.FlowCollector

// Forwards a value downstream only when it is true.
class FilteredFlowCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any T other than Boolean throws ClassCastException here; false is dropped.
        if (value as Boolean) downstream.emit(value)
    }
}
