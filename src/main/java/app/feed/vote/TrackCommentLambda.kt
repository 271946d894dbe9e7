/*
 * Sends a share-highlight analytics event for the current post detail. It classifies the shared
 * item as the post itself, a top-level comment or a reply.
 */
package app.feed.vote

import activity.CommentAuthor
import activity.CommentKind
import activity.ActionType
import activity.ShareHighlightContentEvent
import app.logging.Analytics
import com.selmenix.features.feed.detail.FeedDetailsViewModel
import feed2.flatten

/**
 * Represents an analytics track frame in Feed Detail
 */
internal class TrackCommentLambda(private val viewModel: FeedDetailsViewModel, private val commentId: String?, private val replyId: String?) {

	suspend operator fun invoke() {
		// Nothing is tracked while the main post has not loaded.
		val mainPost = viewModel.detailState.post.value ?: return
		val commentKind = when(commentId) {
			viewModel.postId -> CommentKind.Post
			else -> {
				val comments = viewModel.detailState.comments.value?.flatten()
				val comment = comments?.firstOrNull { it.id == commentId }
				// If the comment is not in the flattened list, or there is no comment list, it
				// counts as a top-level Comment, because the null-safe check then finds no parent
				// id.
				if (comment?.parentId != null) CommentKind.CommentReply else CommentKind.Comment
			}
		}
		val commentAuthor: CommentAuthor = mainPost.author.role.toDetailKind()
		val actionType: ActionType = mainPost.content.actionType()
		Analytics.Tracker.trackEvent(ShareHighlightContentEvent(commentKind, actionType, commentAuthor, replyId))
	}
}
