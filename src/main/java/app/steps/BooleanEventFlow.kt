package app.steps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream [Flow]
 * and filters out false values,
 * to only emit the true ones.
 */
internal class BooleanEventFlow(private val upstream: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emitted values are always true; this completes only when upstream completes.
        upstream.collect { value ->
            if (value) {
                collector.emit(value)
            }
        }
    }
}
