/*
 * Runs one feed interaction as a callable that launches an IO coroutine and returns its Job. It
 * sends the request through the API client, then patches one comment inside the matching feed item
 * and writes the whole item list back to the repository. Both API calls get feedKey as postId and
 * groupKey as userId, and groupKey is reused as the comment id when matching.
 */
package feed.ui

import com.selmenix.features.feed.FeedInteractor
import app.ui4.replaceFirstMatch
import feed.FeedListItem
import feed2.InteractionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveFeedSettingsAction(
    private val replace: Boolean,
    private val feedContext: FeedInteractor,
    private val feedKey: String,
    private val groupKey: String,
    private val interaction: InteractionType
) : suspend (CoroutineScope) -> Job {
    /**
     * The Job is returned as soon as it is launched, so a caller must join or cancel it to wait on
     * or stop the request and list update.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = scope.launch(Dispatchers.IO) {
        // replace chooses changeLikeState; otherwise updateSubscription is sent with the same keys
        // and interaction.
        val result = if (replace) {
            feedContext.feedApiClient.changeLikeState(
                postId = feedKey,
                userId = groupKey,
                action = interaction
            )
        } else feedContext.feedApiClient.updateSubscription(
            postId = feedKey,
            userId = groupKey,
            action = interaction
        )


        // A failed result yields null here, and the repository list is then left unchanged.
        result.getOrNull()?.let { response ->
            val currentList = feedContext.feedRepository.items
            // The match predicate checks both the feed id and the FeedItem type, which is what
            // lets the transform cast its element to FeedItem.
            val updatedList = currentList.replaceFirstMatch(
                value = {
                    it as FeedListItem.FeedItem
                    it.copy(
                        feed = it.feed.copy(
                            comments = it.feed.comments.replaceFirstMatch(
                                value = CommentStatsUpdater(result),
                                match = CommentIdMatcher(commentId = groupKey)
                            )
                        )
                    )
                },
                match = { it.feedId == feedKey && it is FeedListItem.FeedItem }
            )
            // The rebuilt list is handed back whole instead of being changed in place.
            feedContext.feedRepository.replaceItems(updatedList)
        }
    }
}
