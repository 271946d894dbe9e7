package com.selmenix.features.feed.detail

import activity.FeedTracker
import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.textAsFlow
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import account.sync.UserSync
import app.feed.ui3.CommentConverterHolder
import app.feed.ui3.FeedUiStateConverter
import app.feed7.FeedDetailHeaderUiState
import app.feed.ui4.FeedItemUiModelConverter
import app.feed.ui4.MentionParser
import app.feed.vote.CommentInputUiState
import app.feed.vote.FeedDetailNavArgs
import app.feed.vote.FeedDetailScreenUiState
import app.game.SharedPrefsStore
import odds.OddFormat
import app.navigation.navArgs
import org.threeten.bp.LocalDateTime as DateTime
import account.sync.UserSync as UserManager
import app.util.orFalse
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import feed2.FeedAuthorDomain
import feed2.FeedComment
import feed2.FeedPost
import feed.sheet.FeedBottomSheetUiState
import friends.FriendsRepository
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

@OptIn(ExperimentalCoroutinesApi::class)
class FeedDetailsViewModel constructor(
    private val context: Context,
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
     * A missing id becomes an empty string, which is still passed to the manager.
     */
    private val feedId: String =
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).id ?: ""

    private val openKeyboard: Boolean =
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).openKeyboard.orFalse()

    private val gameId: String? = navArgs(FeedDetailNavArgs::class.java, savedStateHandle).gameId

    private val fullScreen: Boolean =
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).fullScreen.orFalse()

    private val feedManager = repositoryFactory.create(
        feedId,
        navArgs(FeedDetailNavArgs::class.java, savedStateHandle).topCommentId,
        gameId,
        viewModelScope,
    )

    private val highlightState = MutableStateFlow<HighlightState>(HighlightState.NormalState)
    private val repliesLoading = MutableStateFlow<List<String>>(emptyList())
    private var mentionUsers: List<FeedAuthorDomain> = emptyList()
    private val textState = TextFieldState()

    // Refreshes the mention suggestions for the cursor position and highlights mentioned friends in the input
    private val combinedHighlight: StateFlow<AnnotatedString> = textState.textAsFlow()
        .mapLatest { text ->
            val friends = friendsManager.friends.value
            // This is written before the highlighted text is emitted, so the combine below reads
            // the mention list that matches the latest text.
            mentionUsers = getUserMentionnedList(text.toString(), text.selection, friends)
            // If the parser returns null, the input is shown as plain, unhighlighted text.
            highlightMentionnedUsers(text.toString(), friends.map { it.name })
                ?: AnnotatedString(text.toString())
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = AnnotatedString("")
        )

    private val highlightIdFlow: Flow<String?> = highlightState.map { it.id() }

    private val bottomSheetState = MutableStateFlow<FeedBottomSheetUiState?>(null)

    fun applyClick(publicId: String) {
        // Tapping your own id closes the screen and reports the feed as hidden instead of opening
        // a profile.
        if (publicId == userManager.getUser().publicId) {
            feedTrackingService.reportFeedHidden()
            sendUiEffect(FeedDetailAction.CloseEffect)
        } else {
            sendUiEffect(FeedDetailAction.ShowProfileEffect(publicId))
        }
    }

    /**
     * The unchecked suppression is needed for the generic list casts on the combined values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        coroutineScope.launch { feedManager.loadPost() }

        // Only the first start sets the time, so a restart keeps the original open time.
        if (feedTrackingService.startTime == null) {
            feedTrackingService.startTime = DateTime.now()
        }
        UserSync.launchCollection(
            feedManager.postState.filterNotNull()
                .onEach { post -> feedTrackingService.trackFeedOpened(post) },
            viewModelScope,
            Dispatchers.Default
        )

        if (openKeyboard) {
            coroutineScope.launch {
                delay(500)
                sendUiEffect(FeedDetailAction.BannerRequestFocus)
            }
        }
        UserSync.launchCollection(combine(
            oddFormatManager.preferenceFlow,
            feedManager.postState,
            feedManager.comments.mapNotNull { it },
            highlightState,
            repliesLoading,
            combinedHighlight,
            bottomSheetState
        ) { values ->
            val oddFormat = values[0] as OddFormat
            val post = values[1] as FeedPost?
            val comments = values[2] as List<FeedComment>
            val highlight = values[3] as HighlightState
            val loadingReplies = values[4] as List<String>
            val highlightedText = values[5] as AnnotatedString
            val bottomSheet = values[6] as FeedBottomSheetUiState?

            val header = if (post != null) {
                // A highlighted comment other than the feed itself
                val isCommentHighlighted = highlight.id() != null && highlight.id() != feedId
                feedDetailsHeaderConverter.convert(post, oddFormat, isCommentHighlighted)
            } else null
            // Highlighting the post's own id means no comment is highlighted, so the converter
            // gets null instead of an id that no comment has.
            val highlightedCommentId = if (highlight.id() == feedId) null else highlight.id()

            // A null header doubles as the loading flag. The banner is collapsed again on every
            // emission from any of the combined flows.
            updateUiState { state ->
                state.copy(
                    header ?: FeedDetailHeaderUiState(),
                    header == null,
                    detailsCommentUiStateConverter.convert(comments, highlightedCommentId, loadingReplies),
                    state.commentBanner.copy(isExpanded = false, mentionedUsers = mentionUsers),
                    highlight is HighlightState.NormalState,
                    CommentInputUiState(textState, highlightedText),
                    bottomSheet,
                )
            }
        }, coroutineScope, Dispatchers.Default)
    }

    sealed class HighlightState {
        /**
         * This returns null for NormalState, so `highlight.id() != null` means a comment or the
         * post is highlighted.
         */
        fun id() = (this as? HighlightComment)?.id

        data class HighlightComment(val id: String) : HighlightState() {
            override fun toString() = "HighLightComment(id=$id)"
        }

        data object NormalState : HighlightState() {
            override fun toString() = "Normal"
        }

    }
}
