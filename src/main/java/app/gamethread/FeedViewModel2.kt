/*
 * Keeps a paged feed for one game thread in a state flow and loads its pages from a feed API
 * client. Each request gets a vote type taken from the current sort order, and game event posts
 * are filtered out unless an experiment is enabled. refresh appends the next page, using the last
 * item as the cursor, and stops after a page comes back empty. loadNewFeeds, reload and
 * setSortOrder replace the whole list with a first page and clear that end flag. fetchFeed puts
 * one post at the top and raises a counter that clearItems lowers.
 */
package app.gamethread

import app.challenge3.AuthorInfo
import app.feed4.SortType
import app.feed5.FeedRepository
import app.game.ExperimentManager
import app.inputs.VoteType
import app.media.PageLoader2
import app.paging.PagingState
import app.ui4.anyMatch
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import feed.FeedListItem
import feed.FeedRepository3
import feed.FeedStore
import feed2.FeedPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class FeedViewModel2(
    private val gameId: String,
    private val repository: FeedRepository3,
    private val feedApiClient: FeedRepository,
    val lifecycleObserver: AppLifecycleObserver,
    private val experimentManager: ExperimentManager
): FeedStore, PageLoader2 {
    /**
     * While this is null, refresh launches nothing, so a caller must assign a scope before paging
     * can work.
     */
    var scope: CoroutineScope? = null

    val feedState = MutableStateFlow<PagingState<List<FeedListItem>>>(PagingState.Loading(null))
    private val sortOrderState = MutableStateFlow(SortType.MostRecent)
    val sortOrderFlow = sortOrderState

    private val inFlightCount = MutableStateFlow(0)
    val inFlightCountFlow = inFlightCount

    /**
     * Set when a page returns no posts, and cleared only after loadNewFeeds succeeds.
     */
    private var endReached = false

    override val items: List<FeedListItem>
        get() = feedState.value.data.orEmpty()

    override fun loadNextPage() = refresh()

    /** Binds the list to the caller's scope and refreshes it each time the app comes to the foreground. */
    suspend fun startObserving() = coroutineScope { ChallengeCollector(this@FeedViewModel2).collect(this) }

    fun refresh() {
        // The last item is read before the coroutine starts, so the cursor is the list as it stood
        // when refresh was called.
        val lastItem = items.lastOrNull()
        if (endReached) {
            return
        }

        scope?.launch(Dispatchers.Default) {
            val type = when (sortOrderState.value) {
                SortType.MostRecent -> VoteType.id
                SortType.GamesNewsFirst -> VoteType.gameEvent
                SortType.TopVotes -> VoteType.vote
            }
            // The cursor priority is the net vote count, so 12 up and 5 down gives 7. It is null
            // when the last item is not a FeedItem or has no stats.
            val voteTally = (lastItem as? FeedListItem.FeedItem)?.feed?.stats?.let {
                it.upVotesCount - it.downVotesCount
            }

            val feedResult = feedApiClient.loadFeedPage(
                postId = gameId,
                userId = lastItem?.feedId,
                vote = type,
                priority = voteTally
            ).filterGameEvents()

            // A failed result is dropped here, and the state and end flag stay as they were.
            if (feedResult.isSuccess) {
                val feeds = feedResult.getOrThrow()
                if (feeds.isEmpty()) {
                    endReached = true
                } else {
                    // Posts whose id is already in the list are skipped, so overlapping pages
                    // never add duplicates. New posts go on the end, marked unread.
                    feedState.value = feedState.value.mapSuccess { feedModels ->
                        val additionItems = feeds.mapNotNull { feed ->
                            if (feedModels.anyMatch { item -> item.feedId == feed.id }) null
                            else FeedListItem.FeedItem(feed, unread = true)
                        }
                        feedModels + additionItems
                    }
                }
            }
        }
    }

    override suspend fun replaceItems(items: List<FeedListItem>) {
        feedState.value = PagingState.DataReady(items, false)

        // Carry the latest stats of matching posts over into the repository's items.
        repository.replaceItems(
            repository.items.map { item ->
                if (item is FeedListItem.FeedItem) {
                    // The result keeps the matching item's other fields and the repository's post
                    // content, with only the stats taken from the match.
                    val match = items.firstOrNull { it.feedId == item.feedId } as? FeedListItem.FeedItem
                    if (match != null) {
                        match.copy(feed = item.feed.copy(stats = match.feed.stats))
                    } else {
                        item
                    }
                } else {
                    item
                }
            }
        )
    }

    override suspend fun clearItems() {
        // Lowers the counter but never below zero, so a call at 0 leaves it at 0.
        inFlightCount.value = (inFlightCount.value - 1).coerceAtLeast(0)
    }

    suspend fun loadNewFeeds() {
        val type = when (sortOrderState.value) {
            SortType.MostRecent -> VoteType.id
            SortType.GamesNewsFirst -> VoteType.gameEvent
            SortType.TopVotes -> VoteType.vote
        }

        val feedResult = feedApiClient.loadFeedPage(
            postId = gameId,
            userId = null,
            vote = type,
            priority = null
        ).filterGameEvents()

        if (feedResult.isSuccess) {
            // Resetting the flag lets refresh page again from the new first page.
            endReached = false
            // Every post is marked unread, and any items already in the list are discarded.
            feedState.value = PagingState.DataReady(feedResult.getOrThrow().map {
                FeedListItem.FeedItem(it, true)
            }, false)
        }
    }

    // Game event posts are only kept while the game thread events experiment is enabled.
    fun Result<List<FeedPost>>.filterGameEvents(): Result<List<FeedPost>> = map { feeds ->
        feeds.filter { feed ->
            experimentManager.isEnabled(ExperimentManager.Experiment.GAME_THREAD_EVENTS) ||
                feed.content.contentType != AuthorInfo.GameEvent
        }
    }

    suspend fun reload() {
        // If the load fails, the state stays Loading.
        feedState.value = PagingState.Loading(null)
        loadNewFeeds()
    }

    suspend fun fetchFeed(id: String): Result<FeedPost> =
        feedApiClient.loadUserProfile(gameId, id).onSuccess { feed ->
            feedState.value = feedState.value.mapSuccess {
                // Unlike refresh, this adds the post at the top without checking for an existing
                // id.
                listOf(FeedListItem.FeedItem(feed, unread = true)) + it
            }
            // The counter rises only when the fetch succeeds.
            inFlightCount.value += 1
        }

    suspend fun setSortOrder(sort: SortType) {
        // The new order is stored before the load so that loadNewFeeds picks the matching vote
        // type.
        sortOrderState.value = sort
        feedState.value = PagingState.Loading(null)
        loadNewFeeds()
    }

    interface ViewModelFactory {
        fun create(gameId: String): FeedViewModel2
    }
}
