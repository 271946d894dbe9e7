/*
 * Applies an upvote and returns the launched IO job. With a target id, it votes on that comment
 * through updateCommentVote, saves the interaction, and submits the vote unless it was a penalty.
 * Without one, it rewrites the post's stats in memory, then on IO stores the list, sends the vote
 * and submits it when an action type resulted.
 */
package feed.ui

import activity.CommentEntry
import app.ui4.replaceFirstMatch
import com.selmenix.features.feed.FeedInteractor
import feed.FeedListItem.FeedItem
import feed2.InteractionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class FeedVoteAction(
    private val feedViewModel: FeedInteractor,
    private val targetId: String?,
    private val postId: String
) : suspend (CoroutineScope) -> Job {
    override suspend operator fun invoke(scope: CoroutineScope): Job {
        // A non-null targetId means a comment inside the post is voted on; a null one means the
        // post itself.
        return if (targetId != null) {
            scope.launch(Dispatchers.IO) {
                // The callback's first flag marks a penalty. The settings save runs inside
                // coroutineScope, so it finishes before any submission, and the flag is passed as
                // replace.
                feedViewModel.updateCommentVote(
                    commentId = targetId,
                    feedId = postId,
                    transform = feedViewModel.feedStatsUiStateConverter::onUpvote
                ) { isPenalty, _ ->

                    coroutineScope(
                        SaveFeedSettingsAction(
                            feedContext = feedViewModel,
                            interaction = InteractionType.Up,
                            groupKey = targetId,
                            feedKey = postId,
                            replace = isPenalty
                        )
                    )

                    // After a penalty, only the settings are saved and nothing is submitted.
                    if (!isPenalty) {
                        // The post is read again from the current repository items. If it is gone,
                        // the callback ends without submitting.
                        val post = feedViewModel.feedRepository.items
                            .filterIsInstance<FeedItem>()
                            .firstOrNull { it.feedId == postId }
                            ?: return@updateCommentVote

                        val feed = post.feed
                        // The comment voted on is submitted; a post without it sends nothing.
                        val comment = feed.comments.firstOrNull { it.id == targetId } ?: return@updateCommentVote

                        feedViewModel.voteSubmitter.submitCommentVote(
                            post = feed,
                            comment = comment,
                            result = CommentEntry.Up,
                            focusCommentId = feedViewModel.currentUserId
                        )
                    }
                }
            }
        } else {
            // This is set inside the replace lambda. It stays null if no item matched or if
            // onUpvote gave no action type.
            var action: InteractionType? = null
            // The new list is built before launching. The cast in value relies on match having
            // already required a FeedItem.
            val displayPosts = feedViewModel.feedRepository.items
                .replaceFirstMatch(
                    value = { feedModel ->
                        val feed = (feedModel as FeedItem).feed
                        val stats = feedViewModel.feedStatsUiStateConverter.onUpvote(feed.stats)
                        action = stats.actionType
                        feedModel.copy(feed = feed.copy(stats = stats))
                    },
                    match = {
                        it.feedId == postId && it is FeedItem
                    }
                )

            scope.launch(Dispatchers.IO) {

                feedViewModel.feedRepository.replaceItems(displayPosts)
                // The last argument is true when action stayed null.
                feedViewModel.sendVote(postId, InteractionType.Up, action == null)

                if (action != null) {
                    val post = feedViewModel.feedRepository.items
                        .filterIsInstance<FeedItem>()
                        .firstOrNull { it.feedId == postId }
                        ?: return@launch

                    feedViewModel.voteSubmitter.submitPostVote(
                        post = post.feed,
                        entry = CommentEntry.Up
                    )
                }
            }
        }
    }

}
