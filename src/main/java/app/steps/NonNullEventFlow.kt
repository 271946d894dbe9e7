package app.steps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wraps an upstream [MutableStateFlow]
 * and filters out null [StepEvent] values,
 * to only emit when there is a non-null event.
 */
internal class NonNullEventFlow(private val upstream: MutableStateFlow<StepEvent?>): Flow<StepEvent> {
    override suspend fun collect(collector: FlowCollector<StepEvent>) {
        // A StateFlow never completes, so this returns only on cancellation, and equal consecutive
        // events are emitted once.
        upstream.collect { value ->
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
