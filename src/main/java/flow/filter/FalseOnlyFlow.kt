/*
 * Re-emits only the false values of a Boolean state flow. Collection never completes, and the
 * current value is delivered first.
 */
package flow.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FalseOnlyFlow(val source: MutableStateFlow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { if (!it) collector.emit(it) }
    }
}
