/*
 * Renders one row of a lazy list of comment states. The constructor captures the list and the
 * click callbacks, and each call to invoke looks up items[index] and picks a composable by the
 * item's kind. A comment becomes a CommentItem, a see-more entry becomes a ReplyToggleRow, and the
 * placeholder becomes a LoadingRow. Some callbacks are passed straight through. Others are wrapped
 * with the item in FeedAuthorClick or FeedTextClick.
 */
package app.feed7

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comment.CommentItem
import app.comment.CommentState
import app.comment.CommentState.CommentItemState
import app.comment.CommentState.PlaceholderState
import app.comment.CommentState.SeeMoreState

class ReplyItemContent(
    val items: List<CommentState>,
    val onReplyClick: (String) -> Unit,
    val onExpandClick: (String?) -> Unit,
    val onLikeClick: (String?) -> Unit,
    val onDeleteClick: (String?) -> Unit,
    val onLinkClick: (String) -> Unit,
    val onMoreClick: (String?) -> Unit,
    val onProfileClick: (String?) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val item = items[index]
        // Comments get 16dp side padding. See-more rows get 16dp side and 8dp bottom padding, take
        // their disable and loading flags from the item, and route clicks through onProfileClick.
        // Any other state draws nothing.
        when (item) {
            is CommentItemState -> CommentItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                comment = item.item,
                onReplyClick = onReplyClick,
                onExpandClick = onExpandClick,
                onLikeClick = onLikeClick,
                onDeleteClick = onDeleteClick,
                onMoreClick = FeedAuthorClick(
                    callback = onMoreClick,
                    feedState = item
                ),
                onLinkClick = onLinkClick,
            )

            is SeeMoreState -> ReplyToggleRow(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                isDisable = item.isDisable,
                isActive = item.isLoading,
                onToggleClick = FeedTextClick(
                    callback = onProfileClick,
                    feedState = item
                )
            )

            // The placeholder is matched by equality rather than by type check, and it gets a bare
            // Modifier with no padding.
            PlaceholderState -> LoadingRow(
                modifier = Modifier
            )

            else -> Unit
        }
    }
}
