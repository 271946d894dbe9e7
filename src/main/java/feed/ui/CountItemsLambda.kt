/*
 * Publishes the count of FeedListItem.FeedItem entries held by the repository to the new-post
 * count flow.
 */
package feed.ui

import com.selmenix.features.feed.FeedViewModel
import feed.FeedListItem

class CountItemsLambda(private val viewModel: FeedViewModel) {
    suspend operator fun invoke() {
        viewModel.newPostCountFlow.value = viewModel.feedRepository.getItems().count { it is FeedListItem.FeedItem }
    }
}
