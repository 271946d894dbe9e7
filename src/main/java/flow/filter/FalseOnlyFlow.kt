package flow.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import t70.z1_2

/**
 * Passes on only false values from the source and drops every true.
 */
class FalseOnlyFlow(val source: z1_2<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { if (!it) collector.emit(it) }
    }
}
