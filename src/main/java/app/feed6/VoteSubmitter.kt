/*
 * Turns a vote on a post or comment into a VoteEvent and sends it to Analytics.Tracker. Both
 * public methods pick a CommentKind and share track, which works out the author type and the feed
 * section from the post.
 */
package app.feed6

import activity.CommentAuthor
import activity.CommentEntry
import activity.CommentKind
import activity.FeedSection
import activity.VoteEvent
import app.logging.Analytics
import feed2.AuthorStatus
import feed2.FeedComment
import feed2.FeedItem
import feed2.FeedPost

/** Tracks the up and down votes given to feed posts and comments. */
class VoteSubmitter {

    fun submitPostVote(post: FeedPost, entry: CommentEntry) = track(CommentKind.Post, post, entry)

    /** The vote is tracked the same way whichever comment the thread is focused on. */
    fun submitCommentVote(post: FeedPost, comment: FeedComment, result: CommentEntry, focusCommentId: String?) =
        track(if (comment.parentId == null) CommentKind.Comment else CommentKind.CommentReply, post, result)

    private fun track(kind: CommentKind, post: FeedPost, entry: CommentEntry) {
        val content = post.content
        val gameId = content.card?.game?.id
        // Cases are checked in order, so activity beats game and game beats owner. For example, a
        // Standard post by a User, with no game and no activity, gives User.
        val author = when {
            content.activityType != null -> CommentAuthor.Activity
            gameId != null -> CommentAuthor.GameEvent
            content !is FeedItem.Standard || post.owner.status != AuthorStatus.User -> CommentAuthor.News
            else -> CommentAuthor.User
        }
        // Any post tied to a game is counted as GameThread, and every other post as NewsTab.
        val section = if (gameId != null) FeedSection.GameThread else FeedSection.NewsTab
        Analytics.Tracker.trackEvent(VoteEvent(kind, content.activityType, author, entry, gameId, section))
    }
}
