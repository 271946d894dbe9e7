package app.launch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Turns every value of the source into Unit
class UnitFlow(private val source: TrueOnlyFlow) : Flow<Unit> {
    /**
     * Accepts only TrueOnlyFlow, so every Unit emitted stands for a true value.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(UnitFlowCollector(collector))
    }
}
