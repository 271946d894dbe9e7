/*
 * Flow of search states that passes on queries only, filtering them through ItemStateCollector.
 */
package invite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ItemStateFlow(
    private val stateFlow: MutableStateFlow<SearchIntent>,
    private val owner: InviteStateFlows
) : Flow<SearchIntent> {
    override suspend fun collect(collector: FlowCollector<SearchIntent>) {
        // If the state starts cleared, collectors receive nothing until the first query is set.
        stateFlow.collect(ItemStateCollector(collector, owner))
    }
}
