/*
 * Draws a comment notification as a top-aligned column, with an interaction header above a
 * full-width comment item and every click callback passed through to that item.
 */
package feed.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.comment.CommentItem
import app.post.ui.renderPager
import ui.autosize.SpacerWidth

@Composable
fun renderCommentItem(
    modifier: Modifier = Modifier,
    state: FeedNotificationCommentItemUiState,
    isLoading: Boolean = false,
    onAvatarClick: (userId: String) -> Unit = {},
    onNameClick: (userId: String) -> Unit = {},
    onCommentClick: (commentId: String) -> Unit = {},
    onReplyClick: (commentId: String) -> Unit = {},
    onLikeClick: (commentId: String) -> Unit = {},
    onMoreClick: (commentId: String) -> Unit = {},
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header reads the state's interaction header model and uses the same isLoading flag
        // as the comment below it.
        renderPager(
            modifier = Modifier,
            state = state.interactionHeaderUIModel,
            isLoading = isLoading,
        )
        SpacerWidth(8)
        // Each callback is forwarded unchanged, so ids reach the caller exactly as the comment
        // item reports them. The positional 0 fills the item's fourth parameter.
        CommentItem(
            modifier = Modifier.fillMaxWidth(),
            state = state.commentState,
            isLoading = isLoading,
            0,
            onLikeClick = onLikeClick,
            onNameClick = onNameClick,
            onCommentClick = onCommentClick,
            onReplyClick = onReplyClick,
            onAvatarClick = onAvatarClick,
            onMoreClick = onMoreClick,
            onClick = onClick
        )
    }
}
