/*
 * Collector that forwards true values to the wrapped collector and drops false ones.
 */
package app.launch

import kotlinx.coroutines.flow.FlowCollector

internal class TrueOnlyFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
