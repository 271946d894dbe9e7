/*
 * Posts the user's typed text either as a top-level comment on the post or as a reply to the
 * selected comment. Before sending, it swaps each friend's @mention for that friend's public ID
 * and collects those IDs as tags. While the request runs, the comment banner shows a loading
 * state. On success it scrolls the list, clears the banner focus and records an analytics event.
 * On failure it maps the exception type to a dialog or to the OTP screen.
 */
package com.selmenix.features.feed.detail

import androidx.lifecycle.viewModelScope
import app.feed.VoteSource
import com.selmenix.squad.R as SquadR
import app.logging.Analytics
import activity.CommentEvent
import activity.CommentKind
import activity.FeedSection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import text.MentionFormatter
import app.graphql.EmptyException
import app.graphql.MissingDataException2
import app.graphql.MissingDataException3
import app.graphql.NoDataException
import app.graphql.ParseSignal
import app.graphql.SingletonException
import activity.CommentAuthor
import feed.author.FeedAuthorRole

/** Submits the composed comment or reply (turning @mentions into user IDs), scrolls to it, and handles errors. */
internal class SubmitCommentLambda(
    private val viewModel: FeedDetailsViewModel,
    private val text: String
) {
    /**
     * Each run works on the text passed to the constructor, so the caller builds a new instance
     * for every submission.
     */
    suspend operator fun invoke() {

        val tagsList = mutableListOf<String>()
        var finalTextContainer = text
        // Longer names are handled first, so a short name that appears inside a longer one can't
        // replace part of the longer mention before the longer mention is matched.
        viewModel.friendsHolder.friends.value.sortedByDescending { it.name.length }.forEach { member ->
            val userToTag = MentionFormatter.format("@", member.name)
            val idToTag = "@${member.publicId}"
            if(text.contains(userToTag)){ //if text contains user tag ( @UserName ) then
                finalTextContainer = finalTextContainer.replace(userToTag,idToTag) //replace the user tag with the user's ID
                tagsList.add(member.publicId) //and adds specific userID to the tags list
            }
        }

        val comment = finalTextContainer.trim()
        // Text that is blank after trimming returns here, before the loading flag is set, so no
        // request is sent and no loading state is shown.
        if (comment.isEmpty()) return
        // When `replyToId` is null, the target falls back to the post itself.
        val targetEventId = viewModel.replyToId ?: viewModel.postId
        viewModel.updateUiState { copy(commentBanner = commentBanner.copy(isLoading = true)) }
        val detailVM = viewModel.detailViewModel
        // The text counts as a reply only when the target differs from the post ID, so a
        // `replyToId` equal to `postId` is sent as a top-level comment.
        val isReply = targetEventId != viewModel.postId
        val result = if (isReply) {
            detailVM.addReply(targetEventId, comment, tagsList)
        } else {
            detailVM.addComment(comment, tagsList)
        }
        if (result.isSuccess) {
            val newComment = result.getOrThrow()
            // Scroll to the freshly posted reply, or to the top for a new comment
            if (isReply) {
                // The delayed scroll runs in its own coroutine, so `invoke` goes on to clear the
                // loading flag without waiting out the delay.
                viewModel.viewModelScope.launch {
                    delay(500)
                    viewModel.sendUiEffect(FeedDetailAction.ScrollToComment(newComment.id))
                }
            } else {
                viewModel.viewModelScope.launch {
                    delay(300)
                    viewModel.sendUiEffect(FeedDetailAction.ScrollToTop)
                }
            }
        }
        // The error handler runs only when the add call returned a failure.
        result.exceptionOrNull()?.let { handleError(it) }
        // The loading flag is reset after both success and failure.
        viewModel.updateUiState { copy(commentBanner = commentBanner.copy(isLoading = false)) }
        if (result.isSuccess) {
            viewModel.sendUiEffect(FeedDetailAction.BannerClearFocus)
            val post = detailVM.postState.value

            // Analytics are recorded only when the loaded post is available, so a successful
            // comment without post state sends no event.
            if (post != null) {
                val authorKind = when (post.content.authorRole()) {
                    FeedAuthorRole.News -> CommentAuthor.News
                    FeedAuthorRole.Activity -> CommentAuthor.Activity
                    FeedAuthorRole.GameEvent -> CommentAuthor.GameEvent
                    FeedAuthorRole.User -> CommentAuthor.User
                }

                // A result with no parent is counted as a comment on the post; one with a parent
                // is counted as a reply.
                val commentKind = if (result.getOrThrow().parentId == null) {
                    CommentKind.Post
                } else {
                    CommentKind.CommentReply
                }

                val actionType = post.content.activityType

                val gameThreadId = viewModel.gameThreadId
                // A non-null game thread ID marks the comment as made in a game thread; otherwise
                // it is attributed to the news tab.
                val section = if (gameThreadId != null) FeedSection.GameThread else FeedSection.NewsTab

                Analytics.Tracker.trackEvent(
                    CommentEvent(commentKind, actionType, authorKind, gameThreadId, section)
                )
            }
        }
    }

    /**
     * `SingletonException` opens the OTP screen instead of a dialog. Three exception types share
     * one dialog, the two warning types each get their own, and any other error shows a generic
     * message with no title.
     */
    private fun handleError(e: Throwable) {
        val ctx = viewModel.context
        when (e) {
            is NoDataException,
            is ParseSignal,
            is EmptyException -> viewModel.sendUiEffect(
                FeedDetailAction.ShowDialog(
                    title = ctx.getString(SquadR.string.private_challenge_block_sheet_first_section_title),
                    message = ctx.getString(SquadR.string.error_feed_backlisted_subtitle)
                )
            )

            is SingletonException -> viewModel.sendUiEffect(FeedDetailAction.OpenOtp)
            is MissingDataException2 -> viewModel.sendUiEffect(
                FeedDetailAction.ShowDialog(
                    title = ctx.getString(SquadR.string.error_feed_firstwarn_blacklisted_title),
                    message = ctx.getString(SquadR.string.error_feed_firstwarn_blacklisted_subtitle)
                )
            )

            is MissingDataException3 -> viewModel.sendUiEffect(
                FeedDetailAction.ShowDialog(
                    title = ctx.getString(com.selmenix.social.R.string.squads_action_warning_last_warning_title),
                    message = ctx.getString(SquadR.string.error_feed_secondwarn_blacklisted_subtitle)
                )
            )

            else -> viewModel.sendUiEffect(
                FeedDetailAction.ShowDialog(
                    title = null,
                    message = ctx.getString(com.selmenix.social.R.string.common_error_message)
                )
            )
        }
    }

}
