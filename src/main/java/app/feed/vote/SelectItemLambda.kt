/*
 * Sends a vote entry for the post or for one of its comments through the vote submitter; nothing
 * is sent while the post is null.
 */
package app.feed.vote

import activity.CommentEntry
import app.feed6.VoteSubmitter
import com.selmenix.features.feed.detail.FeedDetailViewModel
import feed2.FeedComment
import feed2.FeedPost
import feed2.flatten

internal suspend fun selectItemLambda(
    detailState: FeedDetailViewModel,
    itemId: String,
    entry: CommentEntry
) {
    val post: FeedPost = detailState.postState.value ?: return
    val voteSender: VoteSubmitter = detailState.voteSender
    // An id equal to the feed id selects the post itself, so comments are never read.
    if (itemId == detailState.feedId) {
        voteSender.submitPostVote(post, entry)
        return
    }
    val thread: List<FeedComment> = detailState.commentsState.value ?: return
    // An unknown id returns without voting.
    val comment: FeedComment = flatten(comments = thread)?.firstOrNull { it.id == itemId } ?: return
    voteSender.submitCommentVote(
        post = post,
        comment = comment,
        result = entry,
        focusCommentId = detailState.focusCommentId,
    )
}
