package app.league.divisions

import androidx.compose.foundation.lazy.LazyListItemInfo
import league.ui2.DivisionsItemMetadata
import kotlinx.coroutines.flow.FlowCollector

internal class IndexedItemFlowCollector(private val downstream: FlowCollector<List<ListScrollData>>) :
    FlowCollector<List<LazyListItemInfo>> {

    // Keeps the visible items keyed by division metadata, paired with their list index.
    override suspend fun emit(value: List<LazyListItemInfo>) {
        // Items whose content type is not DivisionsItemMetadata are dropped, so the result may be empty.
        // Visible order and absolute list indices are kept.
        downstream.emit(value.mapNotNull {
            val metadata = it.contentType
            if (metadata is DivisionsItemMetadata) {
                ListScrollData(
                    index = it.index,
                    metaData = metadata
                )
            } else {
                null
            }
        })
    }
}
