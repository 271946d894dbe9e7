/*
 * Loads the page of votes after the last vote already held and appends it to the view model's
 * list, raising the loading flag while the call runs.
 */
package app.feed.votes

import app.feed.VoteSource
import com.selmenix.features.feed.ui.votes.FeedVotesViewModel

internal suspend fun refreshVotes(viewModel: FeedVotesViewModel) {
    viewModel.loading.value = true

    val votes = viewModel.votes.value
    // With a null or empty list there is no last id to page from, so nothing is fetched, but
    // loading is still cleared.
    if (votes != null) {
        val lastId = votes.lastOrNull()?.id
        if (lastId != null) {
            val sourceId = viewModel.args.sourceId
            val result = when (viewModel.args.source) {
                VoteSource.COMMENT -> viewModel.apiClient.fetchItems(sourceId, lastId)
                VoteSource.POST -> viewModel.apiClient.fetchNotifications(sourceId, lastId)
            }
            if (result.isSuccess) {
                val next = result.getOrThrow()
                // A page of 100 or more items sets hasMore to true, and 99 items sets it to false;
                // a failed result leaves both values unchanged.
                viewModel.hasMore.value = next.size >= 100
                viewModel.votes.value = votes + next
            }
        }
    }

    viewModel.loading.value = false
}
