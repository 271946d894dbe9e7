package feeddata

import app.feed5.FeedRepository
import app.paging.PagingState
import app.ui4.formatIsoTimestamp
import app.util2.parseDateTime
import feed.FeedNotificationsReadManager
import feed2.FeedPost
import feed2.latestActivityDate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feed notifications: the posts of FeedNotificationsAndroid, paged after the last post's latest
 * comment and interaction, and whether any holds activity since the notifications were last read.
 */
class FeedNotificationManager(
    private val feedApiClient: FeedRepository,
    private val readManager: FeedNotificationsReadManager,
) {
    val feeds = MutableStateFlow<PagingState<List<FeedPost>>>(PagingState.Loading())

    fun getCurrentFeedList(): List<FeedPost> = feeds.value.data ?: emptyList()

    /** The first page anew. */
    suspend fun fetchFeeds() {
        feeds.value = PagingState.DataReady(feedApiClient.searchPeople(null, null, null, null), loadingNextPage = false)
        updateUnreadState()
    }

    /** The page after the last post held; returns it. */
    suspend fun loadMoreFeeds(): List<FeedPost> {
        val last = getCurrentFeedList().lastOrNull()
        val comment = last?.comments?.maxByOrNull { it.date }
        val interaction = last?.interactions?.maxByOrNull { it.date }
        val page = feedApiClient.searchPeople(
            comment?.date?.let(::formatIsoTimestamp), comment?.id,
            interaction?.date?.let(::formatIsoTimestamp), interaction?.id,
        )
        feeds.value = PagingState.DataReady((getCurrentFeedList() + page).distinctBy { it.id }, loadingNextPage = false)
        return page
    }

    suspend fun updateUnreadState() {
        val lastRead = readManager.prefs.sharedPrefs.getString("last_notif_date")?.parseDateTime()?.raw
        readManager.updateNotificationsReadStatus(
            getCurrentFeedList().any { lastRead == null || it.latestActivityDate().isAfter(lastRead) }
        )
    }

    /** Changes the matching post of the list held, without a request. */
    fun updateCurrentFeedListAtSyncPositionNoNetwork(mapper: (FeedPost) -> FeedPost, identifierMatcher: (FeedPost) -> Boolean) {
        feeds.value = PagingState.DataReady(getCurrentFeedList().map { if (identifierMatcher(it)) mapper(it) else it }, loadingNextPage = false)
    }
}
