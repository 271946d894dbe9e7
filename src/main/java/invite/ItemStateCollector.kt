package invite

import kotlinx.coroutines.flow.FlowCollector

class ItemStateCollector(
    private val collector: FlowCollector<SearchIntent>,
    private val owner: InviteStateFlows
) : FlowCollector<SearchIntent> {
    // Passes on search queries only; a cleared search emits nothing.
    override suspend fun emit(value: SearchIntent) {
        // StateFlow skips equal consecutive values, so an unchanged query is not emitted again.
        when (value) {
            is SearchIntent.SearchQuery -> collector.emit(value)
            SearchIntent.ClearSearch -> Unit
        }
    }
}
