/*
 * Keeps a paged feed list and overlays refreshed data onto items the user has already read.
 * feedState combines the pager's state with cachedFeed, swapping in fresh content, vote counts and
 * comment counts for read items. onFeedAction and foreground events call fetchPage, which writes
 * nearby read ids into refreshedIds. The init collector loads those ids through feedApiClient,
 * merges the results into cachedFeed and clears refreshedIds. All collectors run in GlobalScope on
 * Dispatchers.Default, so nothing cancels them.
 */
package feed

import app.feed5.FeedRepository
import app.log.AppLog
import app.paging.PagingState
import app.ui4.launchCollection
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import feed2.RefreshFeedDomain
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted

private val LOGGING_TAG = "FeedRepository"

class FeedRepository3(
    val feedPagingManager: FeedRepository2,
    private val feedApiClient: FeedRepository,
    appLifecycleObserver: AppLifecycleObserver
) : FeedStore, FeedActionListener {

    /**
     * Reads the current combined state, so items already carry the refreshed overlay, and falls
     * back to an empty list when the state has no data.
     */
    override val items: List<FeedListItem>
        get() = feedState.value?.data ?: emptyList()

    override suspend fun replaceItems(feedList: List<FeedListItem>) =
        feedPagingManager.publishPosts(feedList)
    override suspend fun clearItems() {
        // intentionally empty
    }

    private val scope = GlobalScope

    /**
     * Refreshed entries keyed by id; each merge leaves at most one entry per id.
     */
    internal val cachedFeed = MutableStateFlow<List<RefreshFeedDomain>>(emptyList())

    /**
     * Combining starts lazily at the first subscriber and then never stops; until then the state
     * is Loading(null).
     */
    val feedState: StateFlow<PagingState<List<FeedListItem>>> =
        combine(feedPagingManager.posts, cachedFeed) { state, refreshedFeeds ->
            when (state) {
                is PagingState.Loading -> state
                is PagingState.DataReady -> PagingState.DataReady(
                    state.dataSource.map { feedItem ->
                        when (feedItem) {
                            is FeedListItem.FeedItem -> {
                                // Only read items take refreshed data; unread ones pass through
                                // untouched.
                                if (feedItem.unread) {
                                    feedItem
                                } else {
                                    // A read item with no cached entry stays as it is.
                                    refreshedFeeds.find { it.id == feedItem.feed.id }?.let { fresh ->
                                        with(feedItem) {
                                            // The remaining feed fields are kept, but tags are
                                            // cleared and result is replaced by regionGame.
                                            val newState = feed.copy(
                                                content = fresh.content,
                                                stats = feed.stats.copy(
                                                    upVotesCount = fresh.stats.upVotesCount,
                                                    downVotesCount = fresh.stats.downVotesCount,
                                                    commentsCount = fresh.stats.commentsCount
                                                ),
                                                tags = emptyList(),
                                                result = fresh.regionGame
                                            )
                                            // The unread flag comes from fresh.freshData, so a
                                            // fresh entry turns a read item unread, and later
                                            // emissions then pass it through unchanged.
                                            FeedListItem.FeedItem(
                                                feed = newState,
                                                unread = fresh.freshData
                                            )
                                        }
                                    } ?: feedItem
                                }
                            }
                            is FeedListItem.LoadSeparator -> feedItem
                        }
                    },
                    loadingNextPage = state.loadingNextPage
                )
            }
        }.stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = PagingState.Loading(null)
        )

    // when the top of list item appears an idsToRefresh query is requested;
    // if it is already in progress, return

    private var currentPostId: String? = null
    /**
     * Holds the pending batch and also acts as the guard in onFeedAction, which skips while either
     * id is still in it.
     */
    private val refreshedIds = MutableStateFlow<List<String>>(emptyList())

    init {
        FeedIdsFlow(refreshedIds).onEach {
            // Merges new results into the cache, one entry per id. An entry marked freshData wins;
            // otherwise the latest one, i.e. the newly loaded entry, is kept.
            feedApiClient
                .loadTags(it)
                .onSuccess { items ->
                    cachedFeed.value = (cachedFeed.value + items)
                        .groupBy { it.id }
                        .mapValues { (_, updates) ->
                            updates.find { it.freshData } ?: updates.last()
                        }.values.toList()
                }
            // Cleared after every load, successful or failed, so the next batch can pass the
            // guard.
            refreshedIds.value = emptyList()
        }.launchCollection(scope = scope, dispatcher = Dispatchers.Default)
        // Each foreground emission refreshes around the last firstId given to onFeedAction; before
        // the first call, nothing happens.
        appLifecycleObserver.isAppInForeground().onEach {
            currentPostId?.let(::fetchPage)
        }.launchCollection(scope = scope, dispatcher = Dispatchers.Default)
        appLifecycleObserver.backgroundEvents().onEach {
            scope.launch(Dispatchers.Default) {
                // Each background event starts its own refresher over this repository.
                FeedItemsRefresher(this@FeedRepository3).refresh()
            }
        }.launchCollection(scope = scope, dispatcher = Dispatchers.Default)
    }

    override fun onFeedAction(firstId: String, lastId: String) {
        scope.launch(Dispatchers.Default) {
            // This is stored before the guard, so a later foreground refresh uses it even when
            // this call does nothing.
            currentPostId = firstId
            if (firstId !in refreshedIds.value && lastId !in refreshedIds.value) {
                val feedData = items.filterIsInstance<FeedListItem.FeedItem>()
                // refreshIfMissing yields Unit whenever the id is found, read or not, so lastId is
                // tried only when firstId is absent from the list.
                refreshIfMissing(feedData, firstId) ?: refreshIfMissing(feedData, lastId)
            }
        }
    }

    // requests a refresh of the read items within 10 positions of the given post
    private fun fetchPage(postId: String) {
        val feedData = items.filterIsInstance<FeedListItem.FeedItem>()
        val idx = feedData.indexOfFirst { it.feed.id == postId }
        // For example, with idx 25 and 30 items, the window is 15 until 30. An unknown postId
        // gives idx -1, so the window is 0 until 9.
        val startIdx = (idx - 10).coerceAtLeast(0)
        val endIdx = (idx + 10).coerceAtMost(feedData.size)
        val idsToRefresh = (feedData.safeSubList(startIdx, endIdx))
            .filterNot { feedItem -> feedItem.unread }
            .map { feedItem -> feedItem.feed.id }
        AppLog.forest.setExplicitTag(LOGGING_TAG)
        AppLog.forest.warn(
            "fetchPage postId:$postId, idsToRefresh:$idsToRefresh feedData:$feedData"
        )
        // This starts a load in the init collector unless the list is empty; a StateFlow also
        // drops a list equal to the current one.
        refreshedIds.value = idsToRefresh
    }

    private fun refreshIfMissing(feedData: List<FeedListItem.FeedItem>, postId: String) =
        feedData.find { it.feed.id == postId }?.let { feed ->
            if (!feed.unread) {
                fetchPage(feed.feed.id)
            }
        }

    // passes on only non-empty id lists
    private class FeedIdsFlow(private val source: Flow<List<String>>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            // Each value from source goes through the wrapper, so the empty list written after a
            // load never starts another load.
            source.collect(NonEmptyIdsCollector(collector))
        }

        class NonEmptyIdsCollector(private val collector: FlowCollector<List<String>>) :
            FlowCollector<List<String>> {
            override suspend fun emit(value: List<String>) {
                if (value.isNotEmpty()) {
                    collector.emit(value)
                }
            }
        }
    }
}
