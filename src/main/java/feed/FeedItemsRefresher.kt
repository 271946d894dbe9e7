/*
 * Publishes the repository's paging posts and cached feed again as newly built values, with false
 * as the last flag of each new state and entry.
 */
package feed

import app.paging.PagingState
import feed2.RefreshFeedDomain

internal class FeedItemsRefresher(
    private val source: FeedRepository3,
) {
    suspend fun refresh() {
        val cursorState = source.feedPagingManager.posts
        val list = cursorState.value.data
        // If the paging data is null, the paging state is left alone, but the cached feed below is
        // still rebuilt. An empty list still becomes a new DataReady.
        if (list != null) {
            // copy() with no arguments gives an equal but separate FeedItem, while each separator
            // is reused as it is.
            val newCursor = list.map { dataItem ->
                when (dataItem) {
                    is FeedListItem.FeedItem -> dataItem.copy()
                    is FeedListItem.LoadSeparator -> dataItem
                }
            }
            cursorState.value = PagingState.DataReady(newCursor, false)
        }
        source.cachedFeed.value = source.cachedFeed.value.map {
            RefreshFeedDomain(
                id = it.id,
                content = it.content,
                stats = it.stats,
                regionGame = it.regionGame,
                false,
            )
        }
    }
}
