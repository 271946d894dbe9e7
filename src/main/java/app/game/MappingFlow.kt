/*
 * Wraps a flow of nullable values and forwards only the non-null ones to each collector.
 */
package app.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow<T>(
    private val upstream: Flow<T?>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(Collector(collector))
    }

    private class Collector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<T?> {

        /**
         * For upstream values 1, null, 2 the downstream sees 1 and then 2.
         */
        override suspend fun emit(value: T?) {
            value?.let { downstream.emit(it) }
        }
    }
}
