/*
 * Forwards Unit to the wrapped collector for every Boolean received, whatever its value.
 */
package app.launch

import kotlinx.coroutines.flow.FlowCollector

internal class UnitFlowCollector(
    private val collector: FlowCollector<Unit>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(Unit)
    }
}
