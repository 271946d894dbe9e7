/*
 * Draws the feed as one lazily built scrolling column: an optional header slot first, then one
 * item per element of feeds, then a spacer at the bottom. Each item's key and content type are
 * read from feeds by index. Drawing each item and passing on every click callback is left to
 * FeedItemRenderer. The caller may pass in the scroll state; if it doesn't, the state is
 * remembered across recompositions.
 */
package app.feed6

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selmenix.features.feed.FeedListItem
import com.selmenix.features.feed.FeedListItem.FeedEntryItem

@Composable
fun FeedList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    feeds: List<FeedListItem>,
    enabled: Boolean,
    content: @Composable (() -> Unit)? = null,
    padding: Dp = 0.dp,
    onLinkClick: (String) -> Unit = {},
    onReply: (String, String?) -> Unit = { _, _ -> },
    onVote: (String, String?) -> Unit = { _, _ -> },
    onCommentClick: (String) -> Unit = {},
    onMenuClick: (String) -> Unit = {},
    onShareClick: (String) -> Unit = {},
    onSeeMore: () -> Unit = {},
    onItemLinkClick: (String) -> Unit = {},
    onPostAction: (String, String?, Boolean) -> Unit = { _, _, _ -> },
    onReportClick: (String) -> Unit = {},
    onBlockClick: (String) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        // The header becomes the first lazy item, so it scrolls away with the feed and isn't
        // pinned above it.
        if (content != null) {
            item {
                content.invoke()
            }
        }
        // Compose needs each key to be unique in the list, so getKey must not give two items the
        // same value, the header and spacer items included.
        items(
            count = feeds.size,
            key = { index ->
                val item = feeds[index]
                item.getKey()
            },
            // While disabled, feed entries use their feed id as content type.
            contentType = { index ->
                val item = feeds[index]
                if (!enabled) (item as? FeedEntryItem)?.feed?.id else null
            },
            itemContent = FeedItemRenderer(
                feeds = feeds,
                enabled = enabled,
                onPostAction = onPostAction,
                onVote = onVote,
                onReply = onReply,
                onMenuClick = onMenuClick,
                onLinkClick = onLinkClick,
                onCommentClick = onCommentClick,
                onShareClick = onShareClick,
                onReportClick = onReportClick,
                onBlockClick = onBlockClick,
                onSeeMore = onSeeMore,
                onItemLinkClick = onItemLinkClick,
            )
        )
        // This spacer is always added, even for an empty feed; with the default 0.dp it takes no
        // height.
        item {
            Spacer(Modifier.height(padding))
        }
    }
}
