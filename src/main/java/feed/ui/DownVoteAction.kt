/*
 * Applies a down vote to a comment when feedId is set, or otherwise to the post postId, and
 * returns the Job launched on the caller's scope. The comment path lets updateCommentVote apply
 * onDownVote, then in its callback saves settings before submitting a fresh vote. The post path
 * first rewrites the matching feed item's stats, then publishes the list, sends the vote and
 * submits it through voteSubmitter.
 */
package feed.ui

import activity.CommentEntry
import app.ui4.replaceFirstMatch
import com.selmenix.features.feed.FeedInteractor
import feed.FeedListItem
import feed2.InteractionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Instances are run as suspend functions of a scope, and feedId, when present, is matched against
 * the post's comment ids.
 */
internal class DownVoteAction(
    private val feedService: FeedInteractor, private val feedId: String?, private val postId: String
) : suspend (CoroutineScope) -> Job {

    override suspend operator fun invoke(scope: CoroutineScope): Job {
        return if (feedId != null) {
            scope.launch {
                feedService.updateCommentVote(postId,
                                              feedId,
                                              feedService.feedStatsUiStateConverter::onDownVote) { wasVoted, _ ->

                    coroutineScope(
                        SaveFeedSettingsAction(wasVoted, feedService, postId, feedId, InteractionType.Down)
                    )
                    // The coroutineScope call above returns only after the settings save and its
                    // children finish. Only a fresh vote is submitted, against the comment voted
                    // on.
                    if (!wasVoted) {
                        // The post is looked up by postId among FeedItem entries after the update;
                        // if the post or the comment is missing, nothing is submitted.
                        val feed = feedService.feedRepository.items
                            .filterIsInstance<FeedListItem.FeedItem>()
                            .firstOrNull { it.feedId == postId }
                        feed?.feed?.comments?.firstOrNull { it.id == feedId }?.let {
                            feedService.voteSubmitter.submitCommentVote(
                                feed.feed, it, CommentEntry.Down, feedService.currentUserId
                            )
                        }
                    }
                }
            }
        } else {

            var voteAction:InteractionType? = null
            // The predicate requires a FeedItem, which is what makes the cast in the transform
            // hold; the transform also stores the converter's actionType in voteAction as a side
            // effect.
            val feed = feedService.feedRepository.items.replaceFirstMatch({ feedModel ->
                (feedModel as FeedListItem.FeedItem).feed.let {
                    val updatedStats = feedService.feedStatsUiStateConverter.onDownVote(
                        it.stats
                    )

                    voteAction = updatedStats.actionType

                    feedModel.copy(feed = it.copy(stats = updatedStats))
                }
            }, { it.feedId == postId && it is FeedListItem.FeedItem })

            scope.launch {
                feedService.feedRepository.replaceItems(feed)
                // The last argument is true when onDownVote gave no actionType, and the post vote
                // below is submitted only when it gave one.
                feedService.sendVote(postId, InteractionType.Down, voteAction == null)
                if (voteAction != null) {
                    feedService.feedRepository.items.filterIsInstance<FeedListItem.FeedItem>()
                        .firstOrNull { it.feedId == postId }
                        ?.let {
                            feedService.voteSubmitter.submitPostVote(
                                post = it.feed, CommentEntry.Down
                            )
                        }
                }
            }
        }
    }
}
