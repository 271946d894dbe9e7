/*
 * Copies a share link for a post or comment id to the clipboard, searching the repository's
 * current feed items.
 */
package feed.ui

import app.ui4.ClipboardHelper
import com.selmenix.features.feed.FeedViewModel
import feed.FeedListItem
import kotlinx.coroutines.CoroutineScope

class OpenHighlightLinkSuspend(
    private val viewModel: FeedViewModel,
    private val targetId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only FeedItem entries are searched, and other list item kinds are skipped.
        val items = viewModel.feedRepository.feedItems()
            .filterIsInstance<FeedListItem.FeedItem>()
        // A post match wins and returns early, so a comment with the same id is never checked.
        // When nothing matches, nothing is copied.
        items.firstOrNull { it.feedId == targetId }?.let { item ->
            ClipboardHelper.copyText(
                viewModel.context,
                "https://share.example/highlights/post/$targetId",
            )
            return
        }
        // The target may be a comment; link to it under its post
        items.firstOrNull { item ->
            item.feed.comments.any { it.id == targetId }
        }?.let { item ->
            ClipboardHelper.copyText(
                viewModel.context,
                "https://share.example/highlights/post/${item.feed.id}/comment/$targetId",
            )
        }
    }
}
