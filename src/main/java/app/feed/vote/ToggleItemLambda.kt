/*
 * Marks a comment id as loading while more replies are requested, then unmarks it.
 */
package app.feed.vote

import com.selmenix.features.feed.detail.FeedDetailsViewModel
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun toggleItemLambda(
    viewModel: FeedDetailsViewModel,
    itemId: String
) {
    val loadingIds: MutableStateFlow<List<String>> = viewModel.loadingCommentIds
    loadingIds.value = loadingIds.value + itemId
    viewModel.detailViewModel.loadMoreReplies(itemId)
    // Runs only after loadMoreReplies returns; remove drops just the first matching id, so an
    // earlier duplicate stays.
    loadingIds.value = loadingIds.value.toMutableList().apply { remove(itemId) }
}
