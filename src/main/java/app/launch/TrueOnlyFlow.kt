package app.launch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Passes on only the true values of the source
class TrueOnlyFlow(private val source: StateFlow<Boolean>) : Flow<Boolean> {
    /**
     * Each collection subscribes afresh; StateFlow delivers its current value first if true.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TrueOnlyFlowCollector(collector))
    }
}
