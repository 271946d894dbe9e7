/*
 * Builds the feed screen's UI state from several flows and turns user, deep-link and navigation
 * events into one-off UI effects. On start it refreshes an already loaded feed, records when the
 * feed was seen, clears the tab dot and fetches notifications. It then combines odds format,
 * paging state, seen post count, discovery flag, unread notifications, interactor items,
 * no-friends state and expanded groups through CombinedUiFlow into one state. Each combine pass
 * maps the paging state to posts or placeholders, updates the new-post bookkeeping in
 * newPostCountFlow, lastTopPostDate and lastPostList, and ends with HeaderStateUpdate. onResume
 * restarts deep-link collection, and init forwards interactor navigation events and feed tab
 * reselection as effects.
 */
package com.selmenix.features.feed

import account.sync.UserSync
import app.logging.Analytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.game.EventFlowHolder
import app.game.SharedPrefsStore
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.comment.CommentItem
import app.util2.formatDateTime
import org.threeten.bp.LocalDateTime as DateTime
import app.deeplink2.DeeplinkManager
import app.deeplink2.DeeplinkNavigator
import extensions.isNewerThan
import app.ui4.launchCollection
import extensions.withLoadingItem
import feed.FeedDiscoveryPrefs
import feed.FeedDotController
import feed.FeedListItem as FeedEntry
import feeddata.FeedNotificationManager
import feed.FeedNotificationsReadManager
import feed.FeedRepository3 as FeedRepository
import feed.ui2.FeedAuthorUiModel
import feed.ui2.FeedCard
import feed.ui2.FeedStatsViewUiState
import feed.ui2.FeedUIModel
import feed2.FeedPost
import feed2.FeedTagDomain
import feed2.latestActivityDate
import feed.ui.FeedScreenUiState
import feed.ui.dismissNoFriends
import app.feed.ui4.FeedListMapper
import app.feed.ui4.NoFriendsViewStateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import navigation.ScreenType
import odds.OddFormat
import app.paging.PagingState
import activity.FeedTracker
import activity.OpenHighlightsEvent

/**
 * The initial state is loading with no feeds, and reads the onboarding flag from the discovery
 * prefs' current value at construction.
 */
class FeedViewModel(
    private val context: Context,
    private val oddFormatManager: SharedPrefsStore,
    private val feedRespository: FeedRepository,
    private val getFeedUiModel: FeedListMapper,
    private val userManager: UserSync,
    private val shouldShowFeedDiscoveryManager: FeedDiscoveryPrefs,
    private val feeedTabManager: FeedDotController,
    private val linkManager: DeeplinkNavigator,
    private val feedNotificationsReadManager: FeedNotificationsReadManager,
    private val feedNotificationManager: FeedNotificationManager,
    private val feedTrackingService: FeedTracker,
    tabReselectedManager: EventFlowHolder,
    internal val getShouldShowEmptyFriendFeedView: NoFriendsViewStateProvider,
    private val deepLinkManager: DeeplinkManager,
    viewModelHandlerProvider: FeedInteractor.FeedInteractorFactory,
) : ViewModelBase<FeedScreenUiState, FeedUiEffect>(
    FeedScreenUiState(
        feeds = listOf(),
        isLoading = true,
        isRefreshing = false,
        hasNewPost = false,
        newPostDescription = "",
        shouldShowOnboarding = shouldShowFeedDiscoveryManager.showDiscovery.value,
        notificationResId = R.drawable.ic_feed_notif,
        showEmptyState = false,
        showEmptyFriendsHeader = false,
        moderationSheet = null
    )
){
    // Number of posts already counted as seen; new posts are counted against it
    private val newPostCountFlow = MutableStateFlow(0)

    /**
     * This is the same flow object as newPostCountFlow, so every emit to the seen count starts a
     * new combine pass.
     */
    private val newPostCount = newPostCountFlow

    /**
     * Newest activity date of the last distinct post list that had posts; it stays null until such
     * a list arrives.
     */
    private var lastTopPostDate: DateTime? = null

    /**
     * The last distinct post list seen by refreshNewPostsState, compared by equality to spot
     * repeated passes over the same posts.
     */
    private var lastPostList: List<FeedPost>? = null

    /**
     * Ids of expanded groups, passed to the mapper as the eighth combined value.
     */
    private val feedItemsFlow = MutableStateFlow<List<String>>(listOf())

    /**
     * The interactor supplies navigationEventFlow, items and navigateToProfile used below; it is
     * created with the repository and a null second argument.
     */
    private val viewModelInteractionEvent =
        viewModelHandlerProvider.create(feedRespository, null)

    init {
        // Because showDiscovery is one of the combined flows, setting it here feeds
        // shouldShowOnboarding through HeaderStateUpdate.
        viewModelScope.launch {
            shouldShowFeedDiscoveryManager.setShouldShowFeedDiscovery(true)
        }

        // Launched in viewModelScope, so this collector lives as long as the ViewModel, unlike the
        // flows launched in onStart's scope.
        EffectFlow(viewModelInteractionEvent.navigationEventFlow).onEach {
            sendUiEffect(it)
        }.launchCollection(
            viewModelScope,
            Dispatchers.Default,
        )

        // Every ScreenType event is mapped to a Boolean, and only Feed, where the flag is true,
        // sends ScrollToTop.
        FeedTabFlow(tabReselectedManager.eventsFlow.filterIsInstance<ScreenType>()).onEach {
            if (it) sendUiEffect(FeedUiEffect.ScrollToTop)
        }.launchCollection(
            viewModelScope,
            Dispatchers.Default,
        )
    }

    private var deepLinkJob: Job? = null

    override fun onResume() {
        // Cancelling the previous job first keeps a single deep-link collector when onResume runs
        // again.
        deepLinkJob?.cancel()
        deepLinkJob = viewModelScope.launch(Dispatchers.Default) {
            // Each match gets its own FeedEventUiEffectHandler bound to this ViewModel.
            deepLinkManager.collectMatches { FeedEventUiEffectHandler(it, this@FeedViewModel).handle() }
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        coroutineScope.launch {
            // The paging manager is asked for a page only when the feed already holds data; in the
            // Loading state nothing extra is fetched.
            val page = feedRespository.feedState.value
            if(page is PagingState.DataReady<*>)
                feedRespository.feedPagingManager.fetchPage()
            // The seen time is kept both in memory and in prefs under "last_feed_seen_date",
            // before the tab dot is switched off.
            feeedTabManager.lastSeenDate = DateTime.now()
            feeedTabManager.prefs.sharedPrefs.setPref(
                "last_feed_seen_date",
                h90.h_2.K().formatDateTime()
            )
            // Turning the dot flag off marks the feed tab as visited.
            feeedTabManager.feedDotManager.enabledFlow.value = false
            feedNotificationManager.fetchFeeds()
        }

        // Only the first onStart sets startTime, so later starts keep the original value.
        if (feedTrackingService.startTime == null) {
            feedTrackingService.startTime = h90.h_2.K()
        }

        Analytics.trackEvent(OpenHighlightsEvent)

        userManager.userFlow
                .onStart {
                    // Emitting the current user first lets the no-friends state be computed before
                    // userFlow emits anything.
                    emit(userManager.getUser())
                }
                .onEach { user ->
                    val hasNoFriends = user.friendsCount == 0
                    // True only for a user with no friends who has not dismissed the view; for
                    // example, 0 friends and no dismiss pref gives true, while 3 friends gives
                    // false.
                    getShouldShowEmptyFriendFeedView.noFriendsViewState.value =
                        hasNoFriends && !getShouldShowEmptyFriendFeedView.dalleRia.sharedPrefs.prefs
                            .getBoolean("has_dismiss_no_friends_view", false)
                }.launchCollection(
            coroutineScope,
            Dispatchers.Default,
        )

        // The order of this list must match the indexes cast in UiStateMapper.map, so reordering
        // or adding a flow means changing both places. combine maps nothing until every flow has
        // emitted once.
        CombinedUiFlow(
            flows = listOf(
                oddFormatManager.preferenceFlow,
                feedRespository.feedState,
                newPostCount,
                shouldShowFeedDiscoveryManager.showDiscovery,
                feedNotificationsReadManager.hasUnviewedNotifications,
                viewModelInteractionEvent.items,
                getShouldShowEmptyFriendFeedView.noFriendsViewStateFlow,
                feedItemsFlow,
            ),
            vm = this

        ).also{
            // Collection runs in the onStart scope on Default.
            it.launchCollection(
                coroutineScope,
                Dispatchers.Default,
            )
        }


    }

    fun onClickAvatar(publicId: String) {
        // The result comes back through navigationEventFlow and EffectFlow as a UI effect.
        viewModelScope.launch { viewModelInteractionEvent.navigateToProfile(publicId) }
    }

    /** Hides the no-friends header for good. */
    fun onDismissEmptyFriendsHeader() {
        viewModelScope.launch { dismissNoFriends() }
    }

    /** Shows the whole of a collapsed group of posts. */
    fun onExpandClick(groupId: String) {
        // Assigning a new list makes the StateFlow emit; an id already present is appended again.
        feedItemsFlow.value += groupId
    }

    /**
     * Returns whether the newest post is more recent than the newest post of the previous distinct
     * list. For example, with a previous top date of 10:00 and a new one of 10:05 it returns true
     * and leaves the seen count alone, so the mapper shows posts.size minus seen as new. With
     * 10:00 again, it returns false and sets the seen count to posts.size.
     */
    private suspend fun refreshNewPostsState(
        postList: List<FeedPost>
    ): Boolean {
        // An empty list returns false and leaves lastPostList and lastTopPostDate unchanged.
        if(postList.isEmpty()){
            return false
        }
        // A pass over the posts already compared (another flow emitted) keeps their answer: new
        // while some of them are not counted as seen.
        if (postList == lastPostList) {
            // For example, 12 posts with 10 seen gives true, and 10 posts with 10 seen gives
            // false.
            return postList.size > newPostCountFlow.value
        }
        lastPostList = postList

        // The list is not empty here, so a top post always exists; only its date can be null.
        val topPost = postList.maxByOrNull { post ->
            post.latestActivityDate()
        }
        val topPostDate = topPost?.latestActivityDate()
        val hasNewPost = if (topPostDate != null) {
            isNewerThan(topPostDate, lastTopPostDate)
        } else {
            false
        }

        // The date is stored even when it is not newer, so each list of posts compares against the
        // previous list only.
        lastTopPostDate = topPostDate

        // without a newer top post, every current post counts as seen
        if(!hasNewPost){
            // The seen count is set to posts only, as the mapper also counts posts only.
            newPostCountFlow.emit(postList.size)
        }

        return hasNewPost
    }

    /**
     * Maps each interactor navigation event to the matching UI effect, one for one and in order.
     */
    internal class EffectFlow(
        private val eventsFlow: Flow<FeedInteractor.FeedNavigationEvent>
    ) : Flow<FeedUiEffect>{
        override suspend fun collect(collector: FlowCollector<FeedUiEffect>) {
            eventsFlow.collect {
                val effect = when(it){
                    FeedInteractor.FeedNavigationEvent.NavigateToPrivateProfile -> FeedUiEffect.NavigateToPrivateProfile
                    is FeedInteractor.FeedNavigationEvent.NavigateToPublicProfile-> FeedUiEffect.NavigateToPublicProfile(it.publicId)
                }
                collector.emit(effect)
            }
        }
    }

    /**
     * Emits true for Feed reselection and false for any other screen.
     */
    internal class FeedTabFlow(
        private val tabFlow: Flow<ScreenType>
    ) : Flow<Boolean>{
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            tabFlow.collect {
                collector.emit(it == ScreenType.Feed)
            }
        }
    }

    /**
     * Each combine pass runs UiStateMapper.map for its side effect on the state; the emitted Unit
     * carries no data.
     */
    private class CombinedUiFlow(
        private val flows: List<Flow<Any?>>,
        private val vm : FeedViewModel
    ): Flow<Unit>{

        override suspend fun collect(collector: FlowCollector<Unit>) {
            combine(
                flows
            ){
                values ->
                UiStateMapper.map(
                    vm = vm,
                    values = values
                )
            }.collect {
                collector.emit(it)
            }
        }

        private object UiStateMapper{
            @Suppress("UNCHECKED_CAST")
            suspend fun map(
                vm : FeedViewModel,
                values : Array<Any?>
            ){
                // These casts depend on the order of the flows list in onStart.
                val oddFormat = values[0] as OddFormat
                val feedState = values[1] as PagingState<List<FeedEntry>>
                // Read as Number and converted with toInt.
                val seenPostCount = (values[2] as Number).toInt()
                val showDiscoveryFeed = values[3] as Boolean
                val hasUnviewedNotifications = values[4] as Boolean
                val postStates = values[5] as List<String>
                val showNoFriendsView = values[6] as Boolean
                val feedItems = values[7] as List<String>

                val newState = when (feedState) {
                    is PagingState.DataReady -> {
                        val posts = feedState.dataSource
                            .filterIsInstance<FeedEntry.FeedItem>()
                            .map { it.feed }
                        // This has side effects. It moves lastTopPostDate forward and may emit a
                        // new seen count, which starts another combine pass. That pass, like any
                        // other over the same posts, keeps their answer.
                        val hasNewPost = vm.refreshNewPostsState(posts)

                        // This counts only posts, not other feed entries, against the seen count.
                        // With 60 posts and 5 seen, 55 are new, which shows as "50+".
                        val newPostCount = posts.size - seenPostCount
                        val newPostCountText = if (newPostCount > 50) {
                            "50+"
                        } else {
                            newPostCount.toString()
                        }

                        val feedListItems = withLoadingItem(
                            vm.getFeedUiModel.toGroupedUiModels(feedState.dataSource, feedItems, oddFormat, postStates),
                            feedState.loadingNextPage,
                            FeedListItem.LoadingItem
                        )

                        // A seen count of zero is set to the post count, so on the first load
                        // nothing is counted as new after the next pass. With 20 posts, this pass
                        // still computes 20 new, and the emit starts a pass that computes 0.
                        if (seenPostCount == 0) {
                            vm.newPostCountFlow.emit(posts.size)
                        }

                        // The empty state follows the grouped list, loading item included. The
                        // no-friends header shows only when that list has entries.
                        vm.uiStateFlow.value.copy(
                            feeds = feedListItems,
                            isLoading = false,
                            hasNewPost = hasNewPost,
                            newPostDescription = vm.context.resources.getQuantityString(
                                R.plurals.feed_new_posts,
                                newPostCount,
                                newPostCountText,
                                newPostCountText
                            ),
                            showEmptyState = feedListItems.isEmpty(),
                            showEmptyFriendsHeader = showNoFriendsView && !feedListItems.isEmpty()
                        )
                    }

                    is PagingState.Loading -> {
                        // Ten placeholder posts with ids "0" to "9" replace the feed, and the
                        // other fields keep their current values.
                        val currentState = vm.uiStateFlow.value
                        // placeholder posts shown while the feed loads
                        val placeholders = List(10) { index ->
                            FeedListItem.FeedEntryItem(
                                FeedUIModel(
                                    index.toString(),
                                    index.toString(),
                                    "",
                                    FeedAuthorUiModel(""),
                                    FeedStatsViewUiState(topIsSelected = false, bottomIsSelected = false),
                                    emptyList<CommentItem>(),
                                    null,
                                    FeedCard.Standard(
                                        "",
                                        null,
                                        null,
                                        null,
                                        null,
                                        List(2) { FeedTagDomain("", "", "") }
                                    ),
                                    false,
                                    false,
                                    null
                                )
                            )
                        }
                        currentState.copy(
                            feeds = placeholders,
                            isLoading = true,
                            showEmptyState = false,
                            showEmptyFriendsHeader = false
                        )
                    }
                }

                // The header update is applied after either branch, so the onboarding flag and
                // notification icon follow their own flows whatever the paging state is.
                vm.updateUiState {
                    HeaderStateUpdate(
                        newState,
                        showDiscoveryFeed,
                        hasUnviewedNotifications,
                    ).apply()
                }
            }
        }
    }

    private class HeaderStateUpdate(
        private val state: FeedScreenUiState,
        private val showDiscoveryFeed : Boolean,
        private val hasUnviewedNotifications : Boolean
    ){
        /**
         * Picks the new-notification icon while unviewed notifications exist, and the plain icon
         * otherwise.
         */
        fun apply(): FeedScreenUiState {
            return state.copy(
                shouldShowOnboarding = showDiscoveryFeed,
                notificationResId = if (hasUnviewedNotifications) {
                    R.drawable.ic_feed_notif_new
                } else {
                    R.drawable.ic_feed_notif
                }
            )
        }
    }
}
