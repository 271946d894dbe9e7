/*
 * Shows one post with its comments and a comment input, in two layers. The first is a stateful
 * entry that wires up a view model. The second is a stateless layout driven only by
 * FeedDetailScreenUiState and callbacks, so a preview can call it with defaults. The entry
 * collects state and, in one coroutine, turns effects into navigation, list scrolls, focus changes
 * and an alert dialog held in local state. The list state and focus requester are created in the
 * entry and passed down, so those effects act on the same list and text field that the layout
 * draws.
 */
package com.selmenix.features.feed.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.comment.CommentState
import app.feed.VoteSource
import app.feed.screens.FeedVotesScreen
import app.feed.vote.FeedDetailScreenUiState
import app.feed7.ReplyToggleRow
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selmenix.social.R
import feed.ui2.FeedCard
import feed.ui2.FeedStatsViewUiState

/**
 * A post's detail: its header with the post's votes, its comments (each with votes and a reply
 * action, threads with a "see more" row) and the comment input. Effects of the view model
 * navigate, scroll, focus the input and show the error dialogs.
 */
@Composable
fun FeedDetailsScreen(
    navigator: DestinationsNavigator,
    model: FeedDetailsViewModel = hiltViewModel<FeedDetailsViewModel>().also { it.BindLifecycle() },
    onOpenPublicProfile: (String) -> Unit = {},
    onOpenOtp: () -> Unit = {},
) {
    // Recomposes the screen whenever the model publishes a new state.
    val uiState by model.uiStateFlow.collectAsState()
    // Created here rather than in the layout so the scroll effects below and the LazyColumn share
    // one state.
    val listState = rememberLazyListState()
    // One requester shared with the input's focusRequester modifier. BannerRequestFocus reaches
    // the text field only through this link.
    val focus = remember { FocusRequester() }
    // Drops focus from whatever holds it; when the input holds it, the soft keyboard closes too.
    val focusManager = LocalFocusManager.current
    // At most one dialog at a time. A new ShowDialog replaces the one on screen, and both a
    // dismiss request and OK reset this to null. The dialog lives in composition state, not in the
    // view model.
    var dialog by remember { mutableStateOf<FeedDetailAction.ShowDialog?>(null) }

    // Keyed on the model, so there is one collector per model instance.
    LaunchedEffect(model) {
        model.uiEffectFlow.collect { effect ->
            when (effect) {
                is FeedDetailAction.OpenVotes -> navigator.navigate(FeedVotesScreen.votesRoute(effect.sourceId, effect.source))
                // List index 0 is the post header, so this returns to the post itself.
                FeedDetailAction.ScrollToTop -> listState.animateScrollToItem(0)
                is FeedDetailAction.ScrollToComment -> {
                    // Reads the state's current value when the effect arrives, not the collected
                    // uiState snapshot, so comments loaded just before the effect are found. Only
                    // comment rows can match; see-more and placeholder rows are skipped.
                    val index = model.uiStateFlow.value.comments.indexOfFirst {
                        it is CommentState.CommentItemState && it.item.commentId == effect.commentId
                    }
                    // The header occupies list index 0, so comment i sits at list index i + 1. A
                    // match at index 3 scrolls to item 4, and a miss (-1) does not scroll.
                    if (index >= 0) listState.animateScrollToItem(index + 1)
                }
                is FeedDetailAction.NavigateToPublicProfile -> onOpenPublicProfile(effect.publicId)
                // This effect triggers no action on this screen.
                FeedDetailAction.NavigateToPrivateProfile -> Unit
                is FeedDetailAction.ShowDialog -> dialog = effect
                // Focuses the comment input through the requester attached to it in the layout.
                FeedDetailAction.BannerRequestFocus -> focus.requestFocus()
                // Ends a reply in three steps: clear the typed text, let the model drop its reply
                // target, then release focus.
                FeedDetailAction.BannerClearFocus -> {
                    // Clears the TextFieldState held in the state. The input is bound to that same
                    // object, so it empties at once.
                    model.uiStateFlow.value.textState.text.clearText()
                    // Tells the model the reply was cancelled, so the next send is not treated as
                    // a reply.
                    model.onCancelReply()
                    // Releasing focus also hides the keyboard that the input had opened.
                    focusManager.clearFocus()
                }
                // Closing the detail returns to the previous destination.
                FeedDetailAction.Dismiss -> navigator.navigateUp()
                // The OTP flow is the caller's; this screen only forwards the request.
                FeedDetailAction.OpenOtp -> onOpenOtp()
            }
        }
    }

    // The handlers are the model's own methods; only back is handled here, by navigating up.
    // postId comes from the model, not from the state.
    FeedDetailsScreen(
        modifier = Modifier.fillMaxSize(),
        uiState = uiState,
        postId = model.postId,
        focus = focus,
        listState = listState,
        onUpvote = model::onUpvote,
        onDownvote = model::onDownvote,
        onReply = model::onReply,
        onSeeMoreReplies = model::onSeeMoreReplies,
        onOpenVotes = model::onOpenVotes,
        onSend = model::onSubmitComment,
        onAuthor = model::applyClick,
        onBack = { navigator.navigateUp() },
    )

    // Shown while the local dialog state is non-null. A null title gives a null title slot, so the
    // dialog has no title.
    dialog?.let { shown ->
        AlertDialog(
            onDismissRequest = { dialog = null },
            title = shown.title?.let { { Text(it) } },
            text = { Text(shown.message) },
            confirmButton = { TextButton(onClick = { dialog = null }) { Text(stringResource(R.string.common_ok)) } },
        )
    }
}

/** The detail as its state gives it, without a view model (also the preview's form). */
@Composable
fun FeedDetailsScreen(
    modifier: Modifier,
    uiState: FeedDetailScreenUiState,
    postId: String = "",
    focus: FocusRequester = remember { FocusRequester() },
    listState: LazyListState = rememberLazyListState(),
    onUpvote: (String) -> Unit = {},
    onDownvote: (String) -> Unit = {},
    onReply: (String) -> Unit = {},
    onSeeMoreReplies: (String) -> Unit = {},
    onOpenVotes: (String, VoteSource) -> Unit = { _, _ -> },
    onSend: () -> Unit = {},
    onAuthor: (String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Draws everything from uiState and reports every user action through the callbacks, with no
    // model access.
    Column(modifier = modifier.background(Color.White)) {
        Text(
            text = "<",
            modifier = Modifier.clickable(onClick = onBack).padding(16.dp),
            fontSize = 20.sp,
        )
        // userScrollEnabled blocks only gestures; the scroll effects in the stateful entry can
        // still move the list while it is off.
        LazyColumn(modifier = Modifier.weight(1f), state = listState, userScrollEnabled = uiState.listScrollEnable) {
            // The header has a fixed key and the first position. ScrollToComment's +1 offset
            // depends on this staying the single item before the comments.
            item(key = "header") {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Tapping the post author's name passes the header's publicId to onAuthor.
                        Text(uiState.header.name, Modifier.clickable { onAuthor(uiState.header.publicId) }, fontWeight = FontWeight.Bold)
                        Text(uiState.header.date, color = Color.Gray)
                    }
                    (uiState.header.content as? FeedCard.Standard)?.text?.let { Text(it) }
                    // The post's votes and its votes list use the postId parameter, with source
                    // POST.
                    VoteRow(
                        stats = uiState.header.stats,
                        onUpvote = { onUpvote(postId) },
                        onDownvote = { onDownvote(postId) },
                        onVotes = { onOpenVotes(postId, VoteSource.POST) },
                    )
                }
            }
            // No keys are given, so rows are identified by position; the index is unused.
            itemsIndexed(uiState.comments) { _, row ->
                when (row) {
                    is CommentState.CommentItemState -> {
                        // Each comment row reads everything it shows from this item model.
                        val comment = row.item
                        // Start padding depends on displayLeftLine: 16dp when it is true, 24dp
                        // when it is false.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = if (comment.displayLeftLine) 16.dp else 24.dp, end = 16.dp, top = 8.dp)
                        ) {
                            // Tapping the name passes the comment author's publicId to the same
                            // onAuthor handler the header uses.
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text(comment.name, Modifier.clickable { onAuthor(comment.publicId) }, fontWeight = FontWeight.Bold)
                                Text(comment.time, color = Color.Gray)
                            }
                            // The comment's text, shown as given.
                            Text(comment.comment)
                            // Keeps the votes and the reply action on one line, centred
                            // vertically.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The same VoteRow as the header, but with the comment's id and
                                // the COMMENT source.
                                VoteRow(
                                    stats = comment.stats,
                                    onUpvote = { onUpvote(comment.commentId) },
                                    onDownvote = { onDownvote(comment.commentId) },
                                    onVotes = { onOpenVotes(comment.commentId, VoteSource.COMMENT) },
                                )
                                // Reply appears only when the stats are enabled, the same flag
                                // that turns on the vote clicks.
                                if (comment.stats.isEnable) {
                                    Text(
                                        text = stringResource(R.string.feed_reply),
                                        modifier = Modifier.clickable { onReply(comment.commentId) }.padding(8.dp),
                                    )
                                }
                            }
                        }
                    }
                    is CommentState.SeeMoreState -> ReplyToggleRow(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        isDisable = row.isDisable,
                        isActive = row.isLoading,
                        onToggleClick = { onSeeMoreReplies(row.commentId) },
                    )
                    // A placeholder row takes 12dp of empty space.
                    CommentState.PlaceholderState -> Spacer(Modifier.height(12.dp))
                }
            }
        }
        // The input row stays below the list, outside the scrolling area.
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Bound to the state's TextFieldState, so typing changes that object directly and
            // onSend needs no text argument. The focus requester ties this field to the focus
            // effects.
            BasicTextField(
                state = uiState.textState.text,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focus)
                    .background(Color(0xFFF0F0F0))
                    .padding(12.dp),
            )
            // Sending is disabled while the comment banner is loading, so a second tap cannot
            // submit again during that time.
            TextButton(onClick = onSend, enabled = !uiState.commentBanner.isLoading) {
                Text(stringResource(R.string.common_send))
            }
        }
    }
}

/** Up and down votes with their counts; the user's own vote is bold. */
@Composable
private fun VoteRow(stats: FeedStatsViewUiState, onUpvote: () -> Unit, onDownvote: () -> Unit, onVotes: () -> Unit) {
    // Used for both the post and each comment; the caller closes over the right id and source.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Bold marks the user's up vote. Taps are ignored while isEnable is false.
        Text(
            text = "▲ ${stats.upVoteCount}",
            fontWeight = if (stats.topIsSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.clickable(enabled = stats.isEnable, onClick = onUpvote).padding(8.dp),
        )
        // The same rule as the up vote, for the down vote and bottomIsSelected.
        Text(
            text = "▼ ${stats.downVoteCount}",
            fontWeight = if (stats.bottomIsSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.clickable(enabled = stats.isEnable, onClick = onDownvote).padding(8.dp),
        )
        // The votes list has no enabled flag, so it opens even when voting is disabled.
        Text(
            text = stringResource(R.string.feed_show_votes),
            modifier = Modifier.clickable(onClick = onVotes).padding(8.dp),
            color = Color.Gray,
        )
    }
}
