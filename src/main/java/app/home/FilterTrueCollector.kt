package app.home

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true.
class FilterTrueCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not Boolean, including null, make the cast throw.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
