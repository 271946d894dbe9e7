/*
 * Keeps the feed list in a state flow of PagingState values and rebuilds it from server pages
 * requested with LoadSeparator bounds. Each rebuild reads the current DataReady list, derives
 * bounds from its FeedItem posts through BoundsCalculator, calls searchFeed, and writes the merged
 * list back through publishPosts. Fetched posts are always wrapped as unread FeedItems. Work
 * started through refreshTrigger runs on an IO coroutine scope, and each rebuild ends by
 * publishing DataReady with loadingNextPage false.
 */
package feed

import app.feed.ui4.BoundsCalculator
import app.feed5.FeedRepository
import app.log.AppLog
import app.media.PagedLoader
import app.paging.PagingState
import app.ui4.appendIf
import app.ui4.formatIsoTimestamp
import feed2.FeedPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Orchestrates feed synchronization, pagination, and refresh for the feed list.
 *
 * Purpose:
 * - Maintains paged feed state using load separators, handles refresh/sync flows, and exposes paged data.
 *
 * Inputs:
 * - API client for paged feed requests and bounds collection for separator calculation.
 *
 * Outputs:
 * - [posts] state flow and [refreshTrigger], a loader that refreshes the posts.
 *
 * See also:
 * - [BoundsCalculator] for separator bounds; [FeedListItem.LoadSeparator] for page boundaries.
 */

class FeedRepository2(
    private val feedApiClient: FeedRepository,
    private val paginatedDatas: BoundsCalculator,
) {
    /**
     * Starts as Loading with no data, so the refresh and paging paths treat the list as empty
     * until something publishes DataReady.
     */
    private val postsState = MutableStateFlow<PagingState<List<FeedListItem>>>(
        PagingState.Loading(null)
    )
    /**
     * Exposes the same mutable flow instance, so code outside this class can also write the state.
     */
    val posts: MutableStateFlow<PagingState<List<FeedListItem>>> = postsState

    /**
     * The query lambda ignores its index and returns an empty list; the actual posts reach the UI
     * through postsState, not through the loader's result.
     */
    val refreshTrigger = PagedLoader<FeedListItem>(
        query = { index ->
            refreshPosts()
            emptyList()
        },
        coroutineScope = CoroutineScope(Dispatchers.IO),
        budget = 1000,
    )
    /**
     * Refetches using bounds derived from the current posts and appends the result; on a
     * non-DataReady state it runs with an empty list.
     */
    private suspend fun refreshPosts() {
        // Flag the loaded data as loading and give it a moment before reloading.
        (postsState.value as? PagingState.DataReady)?.let {
            // Marks the existing list as loading and waits 2000 ms before fetching, so the UI can
            // show progress.
            postsState.value = PagingState.DataReady(it.dataSource, loadingNextPage = true)
            delay(2000)
        }
        
        // Reads posts again after the flag change, so this is the list just republished with
        // loadingNextPage true.
        val items = (posts.value as? PagingState.DataReady<List<FeedListItem>>)?.dataSource ?: emptyList()
        val feeds = items.filterIsInstance<FeedListItem.FeedItem>().map { it.feed }
        val allBounds = paginatedDatas.collectBoundsDescending(emptyList(), feeds)
        AppLog.forest.setExplicitTag("Debug_FEED")
        AppLog.forest.verbose("posts = $allBounds")
        val allFeed = requestFeedPage(allBounds)
        AppLog.forest.setExplicitTag("Debug_FEED")
        AppLog.forest.verbose("posts = ${allFeed.map { it.buildKey() }}")
        val scroll = items.filterIsInstance<FeedListItem.FeedItem>()
        // Only FeedItems are kept from the old list, so any LoadSeparator entries are dropped from
        // the published list.
        publishPosts(scroll + allFeed.map { FeedListItem.FeedItem(it, unread = true) })
    }

    
    /**
     * Issues a second request only to learn whether more posts lie beyond the page just fetched;
     * the posts it returns are discarded.
     */
    private suspend fun checkForMorePosts(allFeed: List<FeedPost>, scroll: List<FeedListItem>): Boolean {
        // An empty page means nothing further, so no request is made.
        if (allFeed.isEmpty()) {
            return false
        }
        val allFeed2 = scroll.filterIsInstance<FeedListItem.FeedItem>().map { it.feed }
        val newestBounds = paginatedDatas.collectBoundsAscending(allFeed, ArrayList(allFeed2))
        AppLog.forest.setExplicitTag("Debug_FEED")
        AppLog.forest.verbose("checkForMoreFeed $newestBounds")
        val newestFeed = requestFeedPage(newestBounds)
        AppLog.forest.setExplicitTag("Debug_FEED")
        AppLog.forest.verbose("checkForMoreFeed ${newestFeed.map { it.buildKey() }}")
        val hasMore = newestFeed.isNotEmpty()
        return hasMore
    }

    /**
     * Returns a copy of the current list together with the page fetched from bounds computed over
     * its posts.
     */
    private suspend fun refreshFeedPages(): Pair<List<FeedListItem>, List<FeedPost>> {
        val scroll = (posts.value as? PagingState.DataReady<List<FeedListItem>>)?.dataSource ?: emptyList()
        val currentItems = scroll.toMutableList()
        val allFeed1 = currentItems.filterIsInstance<FeedListItem.FeedItem>().map { it.feed }
        val bounds = paginatedDatas.collectBoundsDescending(allFeed1, emptyList())
        AppLog.forest.setExplicitTag("Debug_FEED")
        AppLog.forest.verbose("before refresh ==== $bounds")
        val allFeed2 = requestFeedPage(bounds)
        AppLog.forest.setExplicitTag("Debug_FEED")
        AppLog.forest.verbose("after refresh ==== ${allFeed2.map { it.buildKey() }}")
        return Pair(currentItems, allFeed2)
    }

    /**
     * Fills the gap at the first LoadSeparator; with no separator it returns without publishing.
     */
    private suspend fun loadNextPage() {
        val items = (posts.value as? PagingState.DataReady<List<FeedListItem>>)?.dataSource ?: emptyList()
        val currentBoundary = items.filterIsInstance<FeedListItem.LoadSeparator>().firstOrNull() ?: return
        val allFeed = requestFeedPage(currentBoundary)
        val currentIndex = items.indexOfFirst { it is FeedListItem.LoadSeparator }
        // Splits around the separator, which itself is dropped. Example: [A, B, Sep, C] becomes
        // [A, B, n1, n2, Sep2, C] when more posts exist, or [A, B, n1, n2, C] otherwise.
        val allFeed2 = items.take(currentIndex)
        val topBoundary = items.drop(currentIndex + 1)
        val hasMore = checkForMorePosts(allFeed, topBoundary)
        val allFeed3 = buildList {
            addAll(allFeed2 + allFeed.map { FeedListItem.FeedItem(it, unread = true) })
            if (hasMore) {
                val allFeed1 = topBoundary
                    .filterIsInstance<FeedListItem.FeedItem>()
                    .map { it.feed }
                add(paginatedDatas.collectBoundsAscending(allFeed, ArrayList(allFeed1)))
            }
            addAll(topBoundary)
        }
        publishPosts(allFeed3)
    }

    /**
     * Passes the separator's six date and id pairs to searchFeed. Solved maps to comment, Unsolved
     * to post, and List to interaction. Null dates stay null, and other dates are formatted by
     * formatIsoTimestamp.
     */
    private suspend fun requestFeedPage(bounds: FeedListItem.LoadSeparator): List<FeedPost> {
        return feedApiClient.searchFeed(
            geoLastCommentDate = bounds.lastDateSolved?.let { formatIsoTimestamp(it) },
            geoLastCommentId = bounds.lastIdSolved,
            geoFirstCommentDate = bounds.firstDateSolved?.let { formatIsoTimestamp(it) },
            geoFirstCommentId = bounds.firstIdSolved,
            geoLastPostDate = bounds.lastDateUnsolved?.let { formatIsoTimestamp(it) },
            geoLastPostId = bounds.lastIdUnsolved,
            geoFirstPostDate = bounds.firstDateUnsolved?.let { formatIsoTimestamp(it) },
            geoFirstPostId = bounds.firstIdUnsolved,
            geoLastInteractionDate = bounds.lastDateList?.let { formatIsoTimestamp(it) },
            geoLastInteractionId = bounds.lastIdList,
            geoFirstInteractionDate = bounds.firstDateList?.let { formatIsoTimestamp(it) },
            geoFirstInteractionId = bounds.firstIdList,
        )
    }

    
    /**
     * Places the freshly fetched posts ahead of the existing list, with allBounds passed to
     * appendIf together with whether more posts exist.
     */
    private suspend fun syncFeed() {
        val (scroll, allFeed) = refreshFeedPages()
        val hasMore = checkForMorePosts(allFeed, scroll)
        val allFeed1 = allFeed.map { FeedListItem.FeedItem(it, unread = true) }
        val allFeed2 = scroll.filterIsInstance<FeedListItem.FeedItem>().map { it.feed }
        val allBounds = paginatedDatas.collectBoundsDescending(allFeed, allFeed2)
        val newSection = allFeed1.appendIf(hasMore, allBounds)
        publishPosts(newSection + scroll)
    }

    /** Loads a further page of posts (see refreshTrigger). */
    fun fetchPage() = refreshTrigger.loadMore()

    /**
     * Always clears loadingNextPage, ending the loading state set in refreshPosts.
     */
    fun publishPosts(updated: List<FeedListItem>) {
        postsState.value = PagingState.DataReady(updated, loadingNextPage = false)
    }
}
