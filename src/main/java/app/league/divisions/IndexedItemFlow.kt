/*
 * Wraps a flow of visible lazy-list items so that each collection passes through
 * IndexedItemFlowCollector, which keeps only division entries and their list indices.
 */
package app.league.divisions

import androidx.compose.foundation.lazy.LazyListItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IndexedItemFlow(private val upstream: Flow<List<LazyListItemInfo>>) :
    Flow<List<ListScrollData>> {
    override suspend fun collect(collector: FlowCollector<List<ListScrollData>>) {
        upstream.collect(IndexedItemFlowCollector(collector))
    }
}
