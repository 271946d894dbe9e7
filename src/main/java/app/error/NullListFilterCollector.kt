/*
 * Forwards each non-null list downstream and drops null emissions, narrowing a nullable list flow.
 */
package app.error

import kotlinx.coroutines.flow.FlowCollector

class NullListFilterCollector<T>(
    private val downstream: FlowCollector<List<T>>,
) : FlowCollector<List<T>?> {
    override suspend fun emit(value: List<T>?) {
        if (value != null) downstream.emit(value)
    }
}
