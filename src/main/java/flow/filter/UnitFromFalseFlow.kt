/*
 * Maps each false let through by a FalseOnlyFlow to Unit, turning the state into an event signal.
 */
package flow.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitFromFalseFlow(val source: FalseOnlyFlow) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect { collector.emit(Unit) }
    }
}
