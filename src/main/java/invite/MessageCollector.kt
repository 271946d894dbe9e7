/*
 * Turns each search state into text: the query's text, or an empty string when the search is
 * cleared.
 */
package invite

import kotlinx.coroutines.flow.FlowCollector

class MessageCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<SearchIntent> {
    override suspend fun emit(value: SearchIntent) {
        collector.emit(
            when (value) {
                SearchIntent.ClearSearch -> ""
                is SearchIntent.SearchQuery -> value.text
            }
        )
    }
}
