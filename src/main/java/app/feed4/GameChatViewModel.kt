/*
 * Runs the chat screen for one game. It builds a feed repository and interactor for gameId, starts
 * paging in init, and merges thirteen source flows into one FeedUiState in createUiStateFlow.
 * Clicks start their own coroutines in viewModelScope, each handing this view model to a helper
 * object. The mutable flows declared here (groupedIds, slowModeState, pinnedState, mutedState,
 * errorState) and the text field are the state that the combine reads. Interactor navigation
 * events become one-time FeedEvents, and each onResume restarts a job that stores the game's
 * latest comment and event counts.
 */
package app.feed4

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.challenge3.RegionGame
import app.feed.ui4.MentionParser
import app.feed3.FeedModerationUi
import app.feed7.CommentBannerUiState
import friends2.FriendsRepository2
import app.game.SharedPrefsStore
import app.gamethread.FeedViewModel2
import app.lifecycle.BaseViewModel
import app.logging.Analytics
import app.paging.PagingState
import app.slowmode.SlowModeRegistry
import app.ui4.appendIf
import app.ui4.launchCollection
import activity.OpenGameThreadEvent
import com.selmenix.features.feed.FeedInteractor
import com.selmenix.features.feed.FeedListItem
import feed.ui2.FeedUIModel
import games.GameDataStore
import games.GamePostCommentStoreModel
import games.GamesRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import odds.OddFormat
import kotlinx.coroutines.Dispatchers

/**
 * Built per gameId. The repository, slow-mode entry, interactor and game filter below are all
 * keyed by that id, and a default FeedUiState() is passed to BaseViewModel.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalCoroutinesApi::class)
class GameChatViewModel internal constructor(
    val context: Context,
    val gameId: String,
    repositoryFactory: FeedViewModel2.ViewModelFactory,
    private val oddFormatManager: SharedPrefsStore,
    feedViewModelHandlerProvider: FeedInteractor.FeedInteractorFactory,
    val friendsManager: FriendsRepository2,
    private val highlightMentionnedUsers: MentionParser,
    gamesManagerV2: GamesRepository,
    chatSlowModeProvider: SlowModeRegistry,
    private val uiStateConverter: FeedUiModelHolder,
    private val gameDataStore: GameDataStore
) :
    BaseViewModel<FeedUiState, FeedEvent>(FeedUiState()) {

    /**
     * Has a single case, whose toString gives "Normal"; it is the initial value of oddFormatState.
     */
    abstract class UiState {
        data object NormalState : UiState() {
            override fun toString(): String {
                return "Normal"
            }
        }
    }

    /**
     * Per-game entry looked up by gameId. Inside createUiStateFlow this property, not the
     * constructor parameter, supplies remainingSecondsView at index 10.
     */
    internal val chatSlowModeProvider = chatSlowModeProvider.get(gameId)
    /**
     * Ids of groups the user expanded, handed to toGroupedUiModels. Each assignment replaces the
     * list, which makes the StateFlow emit, and a repeated id is appended again.
     */
    private val groupedIds = MutableStateFlow(emptyList<String>())

    val repository =
        repositoryFactory.create(gameId)
    /**
     * Wraps the same repository instance, so its items and navigation events concern the same feed
     * that the repository pages.
     */
    val feedViewModelHandler =
        feedViewModelHandlerProvider.create(
            repository,
            gameId
        )
    val oddFormatState = MutableStateFlow<UiState>(UiState.NormalState)
    val slowModeState = MutableStateFlow(false)
    val pinnedState = MutableStateFlow(false)
    val mutedState = MutableStateFlow(false)

    val enteredTextInfos = TextFieldState()
    /**
     * snapshotFlow emits whenever the field's text changes, and mapLatest cancels a parse still
     * running for older text. If the parser returns null, the plain text is used unstyled. The
     * flow stays active for 5000 ms after the last collector leaves and starts as an empty
     * AnnotatedString.
     */
    private val chatState = snapshotFlow { enteredTextInfos.text }
        .mapLatest {
            // Reads the friends list once per text change, so new friends only affect highlighting
            // after the next keystroke.
            val friendsList = friendsManager.friendsStateFlow.value.map { it.name }
            highlightMentionnedUsers.parseUserMentions(it.toString(), ArrayList(friendsList))
                ?: AnnotatedString(it.toString())
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AnnotatedString(""))

    // The game this chat belongs to, taken from the list of known games
    private val gameFilterFlow = gamesManagerV2.backgroundGames.mapNotNull { games ->
        games.firstOrNull { it.id == gameId }
    }

    /**
     * Reaches FeedUiState.moderationSheet unchanged, including null.
     */
    val errorState = MutableStateFlow<FeedModerationUi?>(null)

    /**
     * Each handler below starts a separate coroutine, so two quick clicks run independently;
     * nothing here orders them against each other.
     */
    fun onClickAvatar(publicId: String) {
        viewModelScope.launch { LoadFeedSuspend(this@GameChatViewModel, publicId) }
    }

    fun onCommentModerationClick(commentId: String) {
        viewModelScope.launch { UpdateModerationSheet(this@GameChatViewModel, commentId) }
    }

    fun onPostModerationClick(postId: String) {
        viewModelScope.launch(block = UpdateSelectionLambda(this, postId))
    }

    /** An expanded group is no longer collapsed into one entry (see GroupEntryMapper). */
    fun onExpandClick(groupId: String) {
        // For example, [] becomes ["g1"], and the combine rebuilds the list with g1 expanded.
        groupedIds.value += groupId
    }

    fun onUpVoteClicked(feedId: String, eventId: String?) {
        viewModelScope.launch(block = LoadDataLambda(this, feedId, eventId))
    }

    fun onDownVoteClicked(feedId: String, eventId: String?) {
        viewModelScope.launch { PostComment(this@GameChatViewModel, feedId, eventId) }
    }

    fun refresh() {
        viewModelScope.launch(block = SheetVisibilityCoroutine(this))
    }

    fun onSortTypeSelected(sortType: SortType) {
        viewModelScope.launch { SortTypeSelectedAction(sortType, this@GameChatViewModel) }
    }

    fun onKeyboardShow() {
        viewModelScope.launch(block = SetSecondFlagCoroutine(this, true))
    }

    /**
     * Same helper as onKeyboardShow, with the flag false instead of true.
     */
    fun onKeyboardHided() {
        viewModelScope.launch(block = SetSecondFlagCoroutine(this, false))
    }

    /** Puts the emoji at the caret. */
    fun onEmojiClick(emoji: String) {
        enteredTextInfos.edit {
            // For "hello" with "ell" selected (1..4) and emoji ":)", the text becomes "h:)o" and
            // the cursor lands at 3, before "o"; a collapsed selection simply inserts.
            val start = selection.start
            replace(start, selection.end, emoji)
            placeCursorBeforeCharAt(start + emoji.length)
        }
    }

    fun onSendComment(text: String) {
        viewModelScope.launch(block = MentionSubmitLambda(this, text))
    }

    /** Completes the mention being typed with the chosen name. */
    fun onClickMentionedUser(name: String) {
        enteredTextInfos.edit {
            val text = toString()
            // Replaces everything after the last '@' up to the end of the text. For "hi @An" and
            // "Ann", index 3 + 1 = 4, so "An" becomes "Ann " and gives "hi @Ann ". With no '@',
            // lastIndexOf gives -1 and the whole text is replaced.
            replace(text.lastIndexOf('@') + 1, length, "$name ")
            placeCursorAtEnd()
        }
    }

    fun onDismissModerationSheet() {
        viewModelScope.launch { ClearModerationSheet(this@GameChatViewModel) }
    }

    fun onMessageDeleted(chatMessageId: String) {
        viewModelScope.launch { AddToFeedList(this@GameChatViewModel, chatMessageId) }
    }

    init {

        viewModelScope.launch {
            // The first page: the observing below only appends the pages after the last one.
            repository.reload()
            // Runs in the same coroutine as reload, so it only starts after reload returns.
            repository.startObserving()
        }
        feedViewModelHandler.navigationEventFlow
            .mapNotNull {
                // Covers both interactor navigation events, turning them into one-time UI effects
                // rather than state.
                when (it) {
                    FeedInteractor.FeedNavigationEvent.NavigateToPrivateProfile -> FeedEvent.NavigateToPrivateProfile
                    is FeedInteractor.FeedNavigationEvent.NavigateToPublicProfile -> FeedEvent.NavigateToPublicProfile(it.publicId)
                }
            }
            .onEach { dispatchUiEffect(it) }
            .launchCollection(viewModelScope, Dispatchers.Default)
    }

    /**
     * combine waits until every flow has emitted at least once. No state is produced until the
     * game is found in backgroundGames and the repository reaches DataReady; after that, any
     * single emission rebuilds the whole FeedUiState.
     */
    override fun createUiStateFlow(): Flow<FeedUiState> {

        val sourceFlows = listOf(
            gameFilterFlow,
            repository.feedState.filterIsInstance<PagingState.DataReady<List<feed.FeedListItem>>>(),
            oddFormatManager.preferenceFlow,
            feedViewModelHandler.items,
            groupedIds,
            chatState,
            slowModeState,
            pinnedState,
            repository.sortOrderFlow,
            mutedState,
            chatSlowModeProvider.remainingSecondsView,
            repository.inFlightCountFlow,
            errorState,
        )

        // The casts below read by position, so the order of sourceFlows must match these indices
        // exactly; reordering one without the other fails with ClassCastException.
        return combine(sourceFlows) { array ->
            val game = array[0] as RegionGame
            val feeds = array[1] as PagingState.DataReady<List<feed.FeedListItem>>
            val oddFormat = array[2] as OddFormat
            // Index 3 is feedViewModelHandler.items, passed to toGroupedUiModels as its fourth
            // argument.
            val deletedMessagesIds = array[3] as List<String>
            val groupedIds = array[4] as List<String>
            val feedText = array[5] as AnnotatedString
            val canSendPost = array[6] as Boolean
            val showPinnedPost = array[7] as Boolean
            val sortByOldest = array[8] as SortType
            val showUserMutedFeed = array[9] as Boolean
            // remainingSecondsView may emit null, which reaches the banner as a null
            // slowModeCount.
            val secondsSlowModeLeft = array[10] as Int?
            val postingInFlightCount = array[11] as Int
            val feedMuteStatus = array[12] as FeedModerationUi?

            FeedUiState(
                feeds = uiStateConverter.getFeedUiModel.toGroupedUiModels(
                    feeds.dataSource,
                    groupedIds,
                    oddFormat,
                    deletedMessagesIds,
                )
                    .appendIf(feeds.loadingNextPage, FeedListItem.LoadingItem)
                    .map {
                        // Entries in the game chat are shown without their game
                        if (it is FeedListItem.FeedEntryItem) {
                            // With the game banner cleared, each entry is otherwise shown as the
                            // grouping produced it.
                            it.copy(feed = it.feed.copy(gameBanner = null))
                        } else it
                    },
                isRefreshing = false,
                textState = app.feed.vote.TextState(
                    text = enteredTextInfos,
                    feedText,
                ),
                sortType = sortByOldest,
                commentBanner = CommentBannerUiState(
                    isLoading = canSendPost,
                    isButtonVisible = showPinnedPost,
                    slowModeCount = secondsSlowModeLeft,
                    mentionnedUsers = emptyList()
                ),
                postCount = (game.lastPost?.postCount ?: 0) + postingInFlightCount,
                isFeedMuted = showUserMutedFeed,
                moderationSheet = feedMuteStatus
            )
        }
    }

    /**
     * Holds the collector started by the latest onResume, so at most one runs at a time.
     */
    private var gameDataJob: Job? = null

    override fun onResume() {
        Analytics.track(OpenGameThreadEvent(gameId))
        // Cancels the previous collection first; otherwise every resume would add another
        // collector writing the same store.
        gameDataJob?.cancel()
        gameDataJob = viewModelScope.launch(Dispatchers.Default) {
            gameFilterFlow
                .collect {
                    // Writes once per emission of this game. A game with no lastPost stores 0 for
                    // both counts.
                    gameDataStore.updateGameData(
                        GamePostCommentStoreModel(
                            lorroLixId = it.id,
                            lastCommentCount = it.lastPost?.postCount ?: 0,
                            lastGameEventCount = it.lastPost?.gameEventCount ?: 0,
                        )
                    )
                }

        }
    }

    companion object {
        /**
         * emit runs inside a launched coroutine, so slowModeState changes only after that
         * coroutine runs, not when this call returns. Setting the current value again produces no
         * new emission and no rebuild.
         */
        fun setSlowMode(vm: GameChatViewModel, enableSlowMode: Boolean) {
            vm.viewModelScope.launch {
                vm.slowModeState.emit(enableSlowMode)
            }
        }
    }

    /**
     * Only the game id varies per call, so the other constructor arguments must come from the
     * implementation.
     */
    interface ViewModelFactory {
        fun create(
            gameId: String,
        ): GameChatViewModel
    }
}
