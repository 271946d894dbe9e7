package account.sync

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are true
class FilteringCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be Boolean at runtime; any other value makes this cast throw.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
