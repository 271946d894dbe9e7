/*
 * Wraps a flow and passes every upstream value, unchanged and in order, to the collector.
 */
package app.brateno

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow decorator: upstream qiymatlarini o'zgartirmasdan downstream collector ga uzatadi.
 */
class ForwardingFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ForwardingCollector(collector))
    }

    /**
     * Each collect call creates one instance, which forwards each emit straight to the downstream
     * collector.
     */
    class ForwardingCollector<T>(
        private val downstream: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit(value)
        }
    }
}
