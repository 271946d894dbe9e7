/*
 * Clears the paging manager's items, then updates UI state through a FeedStateItemsUpdater built
 * from false and null.
 */
package feed.ui

import com.selmenix.features.feed.FeedStateItemsUpdater
import com.selmenix.features.feed.FeedViewModel

class DismissErrorLambda(private val viewModel: FeedViewModel) {
    suspend operator fun invoke() {
        viewModel.feedRepository.feedPagingManager.clearItems()
        viewModel.updateUiState(FeedStateItemsUpdater(false, null))
    }
}
