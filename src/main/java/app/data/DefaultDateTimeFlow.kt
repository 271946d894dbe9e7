package app.data

import h90.g_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultDateTimeFlow(
    private val upstream: DateTimeFlow
) : Flow<g_2> {
    override suspend fun collect(collector: FlowCollector<g_2>) {
        // Replaces a null from DateTimeFlow with g_2.M(), so collectors never receive null.
        upstream.collect { preference ->
            collector.emit(
                preference ?: g_2.M()
            )
        }
    }
}
