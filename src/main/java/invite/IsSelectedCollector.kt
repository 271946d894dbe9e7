/*
 * Turns each search state into whether a query is active and hands that to the downstream
 * collector.
 */
package invite

import kotlinx.coroutines.flow.FlowCollector

class IsSelectedCollector(
    private val collector: FlowCollector<Boolean>,
    private val owner: InviteStateFlows
) : FlowCollector<SearchIntent> {
    override suspend fun emit(value: SearchIntent) {
        collector.emit(
            when (value) {
                // Repeated values are passed on too: the queries "a" then "ab" emit true twice.
                SearchIntent.ClearSearch -> false
                is SearchIntent.SearchQuery -> true
            }
        )
    }
}
