/*
 * Flow of the selected flag, read directly from the search state.
 */
package invite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class IsSelectedFlow(
    private val stateFlow: MutableStateFlow<SearchIntent>,
    private val owner: InviteStateFlows
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Receives the current state first and, like any StateFlow collect, suspends until it is
        // cancelled.
        stateFlow.collect(IsSelectedCollector(collector, owner))
    }
}
