/*
 * Flow of message text, mapped from whatever search-state flow is given as source.
 */
package invite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageFlow(
    private val source: Flow<SearchIntent>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MessageCollector(collector))
    }
}
