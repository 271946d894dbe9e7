/*
 * Drives a post's detail screen: it reads the navigation arguments from the saved state, builds a
 * per-post manager from the factory, and turns user actions into votes, replies, comment
 * submissions and one-shot UI effects. State lives in small flows: the reply target in
 * highlightState, the comments with loading replies in repliesLoading, the moderation sheet in
 * bottomSheetState, and the typed text with its mention highlighting. onStart loads the post and
 * combines these flows with the odds format, post and comments into one FeedDetailScreenUiState on
 * Dispatchers.Default. The UI state only updates after onStart has run. Helper lambdas get this
 * instance and reach its state through the internal accessors.
 */
package com.selmenix.features.feed.detail

import activity.FeedTracker
import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import account.sync.UserSync
import app.feed.ui3.CommentConverterHolder
import app.feed.ui3.FeedUiStateConverter
import app.feed7.FeedDetailHeaderUiState
import app.feed.ui4.FeedItemUiModelConverter
import app.feed.ui4.MentionParser
import app.feed.VoteSource
import app.feed.vote.TextState
import app.feed.vote.UpvoteFeed
import app.feed.vote.UpvoteFeedItem
import app.feed.vote.DownvoteFeed
import app.feed.vote.DownvoteFeedItem
import app.feed.vote.toggleItemLambda
import app.feed.vote.TrackFeedOpenedLambda
import app.feed.vote.FeedDetailNavArgs
import app.feed.vote.FeedDetailScreenUiState
import app.game.SharedPrefsStore
import odds.OddFormat
import feed.ui.NavArgsFactory.fromSavedStateHandle as navArgs
import org.threeten.bp.LocalDateTime as DateTime
import account.sync.UserSync as UserManager
import app.util.orFalse
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import feed2.FeedAuthorDomain
import feed2.FeedComment
import feed2.FeedPost
import app.feed3.FeedModerationUi as FeedBottomSheetUiState
import friends2.FriendsRepository2 as FriendsRepository
import com.selmenix.features.feed.detail.FeedDetailViewModel as FeedDetailsManager
import app.ui4.launchCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import moderation2.CommentMenuBuilder

/**
 * The opt-in is needed for mapLatest in combinedHighlight.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FeedDetailsViewModel constructor(
    internal val context: Context,
    savedStateHandle: SavedStateHandle,
    private val userManager: UserManager,
    private val detailsCommentUiStateConverter: CommentConverterHolder,
    private val oddFormatManager: SharedPrefsStore,
    private val feedDetailsHeaderConverter: FeedUiStateConverter,
    repositoryFactory: FeedDetailsManager.Factory,
    private val bottomSheetConverter: CommentMenuBuilder,
    private val feedTrackingService: FeedTracker,
    private val friendsManager: FriendsRepository,
    private val getUserMentionnedList: FeedItemUiModelConverter,
    private val highlightMentionnedUsers: MentionParser,
) : ViewModelBase<FeedDetailScreenUiState, FeedDetailAction>(FeedDetailScreenUiState()) {

    /**
     * A missing id becomes an empty string, so feedId stays non-null for the id comparisons in the
     * vote handlers and in the combine.
     */
    private val feedId: String =
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).id ?: ""

    /**
     * A missing flag counts as false, and only a true value makes onStart request keyboard focus.
     */
    private val openKeyboard: Boolean =
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).openKeyboard.orFalse()

    internal val gameId: String? = navArgs(FeedDetailNavArgs::class.java, savedStateHandle).gameId

    private val fullScreen: Boolean =
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).fullScreen.orFalse()

    /**
     * Created with viewModelScope, so the manager's work is tied to this view model's lifetime;
     * its arguments are the post id, the top comment id from the nav args and the game id.
     */
    private val feedManager = repositoryFactory.create(
        feedId,
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).topCommentId,
        gameId,
        viewModelScope,
    )

    /**
     * Holds the reply target: HighlightComment(id) marks the comment being answered, and
     * NormalState means no reply, which also re-enables list scrolling.
     */
    private val highlightState = MutableStateFlow<HighlightState>(HighlightState.NormalState)
    /**
     * Ids of comments whose replies are loading; the comment converter receives them, and other
     * code can write them through loadingCommentIds.
     */
    private val repliesLoading = MutableStateFlow<List<String>>(emptyList())
    /**
     * A plain var, not a flow: combinedHighlight writes it before emitting, and the combine in
     * onStart reads it when that emission reruns the block.
     */
    private var mentionUsers: List<FeedAuthorDomain> = emptyList()
    private val textState = TextFieldState()

    // Refreshes the mention suggestions for the cursor position and highlights mentioned friends in the input
    private val combinedHighlight: StateFlow<AnnotatedString> = snapshotFlow { textState.text.toString() to textState.selection }
        .mapLatest { (text, selection) ->
            val friends = friendsManager.friends.value
            // mapLatest cancels an unfinished run when new text or a new cursor position arrives,
            // and suggestions depend on the selection as well as the text; stateIn keeps this
            // running for 5 seconds after the last collector stops.
            mentionUsers = getUserMentionnedList(text, selection, friends)
            // Friend names are matched in the text; a null result falls back to the unstyled text.
            highlightMentionnedUsers.parseUserMentions(text, ArrayList(friends.map { it.name }))
                ?: AnnotatedString(text)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = AnnotatedString("")
        )

    private val highlightIdFlow: Flow<String?> = highlightState.map { it.id() }

    /**
     * Null means no moderation sheet is shown; the value goes straight into moderationSheet.
     */
    private val bottomSheetState = MutableStateFlow<FeedBottomSheetUiState?>(null)

    /**
     * These accessors expose private state to the lambdas that receive this view model, such as
     * SubmitCommentLambda and toggleItemLambda.
     */
    internal val friendsHolder: FriendsRepository get() = friendsManager
    internal val detailViewModel: FeedDetailsManager get() = feedManager
    internal val postId: String get() = feedId
    internal val gameThreadId: String? get() = gameId

    /** The comment being answered (the highlighted one), or null for a comment on the post. */
    internal val replyToId: String? get() = highlightState.value.id()
    /**
     * Returned as the mutable flow itself, so writes through it show up directly in the combined
     * UI state.
     */
    internal val loadingCommentIds: MutableStateFlow<List<String>> get() = repliesLoading

    /** Sends the typed comment (or reply) and empties the input once it is posted. */
    fun onSubmitComment() {
        viewModelScope.launch {
            // The text is read when the coroutine starts, so edits made while the post is being
            // sent are not included.
            SubmitCommentLambda(this@FeedDetailsViewModel, textState.text.toString())()
        }
    }

    /** A vote on the post (its own id) or on one of its comments. */
    fun onUpvote(id: String) {
        // Example: with feedId "p1", onUpvote("p1") votes on the post, while onUpvote("c7") votes
        // on comment c7 through the same manager.
        viewModelScope.launch { if (id == feedId) UpvoteFeed(feedManager)() else UpvoteFeedItem(feedManager, id)() }
    }

    fun onDownvote(id: String) {
        viewModelScope.launch { if (id == feedId) DownvoteFeed(feedManager)() else DownvoteFeedItem(feedManager, id)() }
    }

    /** Answers a comment: it is highlighted (the others greyed) and the input takes the focus. */
    fun onReply(commentId: String) {
        // The highlight is set before focus is requested, so replyToId already names this comment
        // when the input opens.
        highlightState.value = HighlightState.HighlightComment(commentId)
        sendUiEffect(FeedDetailAction.BannerRequestFocus)
    }

    fun onCancelReply() {
        // Clearing the highlight makes replyToId null, so the next submission comments on the
        // post.
        highlightState.value = HighlightState.NormalState
    }

    fun onSeeMoreReplies(commentId: String) {
        viewModelScope.launch { toggleItemLambda(this@FeedDetailsViewModel, commentId) }
    }

    fun onOpenVotes(sourceId: String, source: VoteSource) {
        sendUiEffect(FeedDetailAction.OpenVotes(sourceId, source))
    }

    fun applyClick(publicId: String) {
        // A click on the current user's own profile reports the feed as hidden and closes the
        // screen instead of opening a profile.
        if (publicId == userManager.getUser().publicId) {
            feedTrackingService.reportFeedHidden()
            sendUiEffect(FeedDetailAction.Dismiss)
        } else {
            sendUiEffect(FeedDetailAction.NavigateToPublicProfile(publicId))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStart(coroutineScope: CoroutineScope) {
        // The base class runs first, then the post load is started without waiting for it.
        super.onStart(coroutineScope)

        coroutineScope.launch { feedManager.loadPost() }

        // The start time is only set when none is stored, so a repeated onStart keeps the earlier
        // value.
        if (feedTrackingService.startTime == null) {
            feedTrackingService.startTime = h90.h_2.K()
        }
        // The open is tracked for each non-null post value the manager emits.
        feedManager.postState.filterNotNull()
            .onEach { post -> TrackFeedOpenedLambda(this@FeedDetailsViewModel)(post) }
            .launchCollection(coroutineScope, Dispatchers.Default)

        if (openKeyboard) {
            coroutineScope.launch {
                // The 500 ms wait runs before the focus effect is sent.
                delay(500)
                sendUiEffect(FeedDetailAction.BannerRequestFocus)
            }
        }
        // The combine emits nothing until every flow has a value; comments are held back while
        // null, so commentsIsLoading turns false only once comments arrive.
        combine(
            oddFormatManager.preferenceFlow,
            feedManager.postState,
            feedManager.commentsState.mapNotNull { it },
            highlightState,
            repliesLoading,
            combinedHighlight,
            bottomSheetState
        ) { values ->
            val oddFormat = values[0] as OddFormat
            // The values are read by position, so these indexes must follow the order of the flows
            // passed to combine.
            val post = values[1] as FeedPost?
            val comments = values[2] as List<FeedComment>
            val highlight = values[3] as HighlightState
            val loadingReplies = values[4] as List<String>
            val highlightedText = values[5] as AnnotatedString
            val bottomSheet = values[6] as FeedBottomSheetUiState?

            val header = if (post != null) {
                // A highlighted comment other than the feed itself
                val isCommentHighlighted = highlight.id() != null && highlight.id() != feedId
                // Example: with feedId "p1" and HighlightComment("c3"), isCommentHighlighted is
                // true; with NormalState or HighlightComment("p1") it is false.
                feedDetailsHeaderConverter.convert(post, oddFormat, isCommentHighlighted)
            } else null
            // A highlight on the post's own id does not count as a comment highlight, so no
            // comment is marked.
            val highlightedCommentId = if (highlight.id() == feedId) null else highlight.id()

            // copy keeps the fields not listed here; the banner only gets the mention list from
            // the last text change.
            updateUiState {
                copy(
                    header = header ?: FeedDetailHeaderUiState(),
                    headerIsLoading = header == null,
                    comments = detailsCommentUiStateConverter.convert(comments, highlightedCommentId, loadingReplies),
                    commentsIsLoading = false,
                    commentBanner = commentBanner.copy(mentionnedUsers = mentionUsers),
                    listScrollEnable = highlight is HighlightState.NormalState,
                    textState = TextState(this@FeedDetailsViewModel.textState, highlightedText),
                    annotatedText = highlightedText,
                    moderationSheet = bottomSheet,
                )
            }
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }

    /**
     * id() gives the comment id for HighlightComment and null for NormalState, and callers tell
     * the two apart by that null.
     */
    sealed class HighlightState {
        fun id() = (this as? HighlightComment)?.id

        data class HighlightComment(val id: String) : HighlightState() {
            override fun toString() = "HighLightComment(id=$id)"
        }

        data object NormalState : HighlightState() {
            override fun toString() = "Normal"
        }

    }
}
