/*
 * Maps each true let through by a TrueOnlyFlow to Unit, turning the state into an event signal.
 */
package flow.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitFromTrueFlow(val source: TrueOnlyFlow) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect { collector.emit(Unit) }
    }
}
