/*
 * Renders one feed notification by checking which kind of content its UI state holds and handing
 * it to a matching composable. NotificationContent is the entry point: for a feed interaction it
 * builds NotificationCard, which stacks a header, an indented post and an action bar in a column.
 * Comment and comment-interaction entries go to their own item composables, which receive the
 * click callbacks as they were passed in. When the content is null, nothing is drawn inside the
 * layout.
 */
package com.selmenix.features.feed.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import feed.notification.FeedNotificationCommentInteractionItem
import feed.notification.FeedNotificationCommentItem
import feednotification.FeedNotificationHeader
import feed.notification.FeedNotificationInteractionItemUiState
import feed.notification.FeedNotificationItemUiState
import feedpost.FeedPost
import postactions.ActionBarSize
import postactions.PostActionBar
import ui.autosize.SpacerHeight as VerticalSpacer

/**
 * Stacks header, post and action bar from top to bottom; isUnread is passed to both the header and
 * the post, while interactable only changes the post's opacity.
 */
@Composable
fun NotificationCard(
    modifier: Modifier,
    state: FeedNotificationInteractionItemUiState,
    isUnread: Boolean,
    interactable: Boolean,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        FeedNotificationHeader(
            Modifier.fillMaxWidth(),
            state.header,
            isUnread,
        )
        // The post is indented 52dp and drawn at 0.6 alpha when not interactable, yet it still
        // receives onClick for both tap and long-press.
        FeedPost(
            Modifier
                .fillMaxWidth()
                .padding(start = 52.dp)
                .graphicsLayer { alpha = if (interactable) 1f else 0.6f },
            isUnread,
            content = state.content,
            onClick = onClick,
            onLongClick = onClick,
        )
        VerticalSpacer(height = 8)
        // The action bar is indented 54dp, two more than the post above it.
        PostActionBar(
            Modifier
                .fillMaxWidth()
                .padding(start = 54.dp),
            state.actions,
            ActionBarSize.Big,
        )
    }
}

@Composable
fun NotificationContent(
    modifier: Modifier = Modifier,
    state: FeedNotificationItemUiState,
    onClick: () -> Unit = {},
    onProfileClick: (String) -> Unit = {},
    onPostClick: (String) -> Unit = {},
    onCommentClick: (String) -> Unit = {},
    onReplyClick: (String) -> Unit = {},
    onLikeClick: (String) -> Unit = {},
    isImageRequestsInvalidated: Boolean = false,
    onMentionClick: (String) -> Unit = {}
) {
    // The container always fills the width; the caller's modifier is applied to whichever child is
    // chosen below, not to this layout.
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val contentSlot = state.content
        when (contentSlot) {
            is NotificationItem.Feed -> NotificationCard(
                modifier,
                contentSlot.feedItem,
                isImageRequestsInvalidated,
                state.interactable,
                onClick
            )

            is NotificationItem.Comment -> FeedNotificationCommentItem(
                modifier,
                contentSlot.commentItem,
                isImageRequestsInvalidated,
                onCommentClick,
                onProfileClick,
                onPostClick,
                onReplyClick,
                onLikeClick,
                onMentionClick,
                onClick,
            )

            is NotificationItem.InteractionComment -> FeedNotificationCommentInteractionItem(
                modifier,
                contentSlot.commentItem,
                isImageRequestsInvalidated,
                onMentionClick,
                onClick,
            )

            // A null content slot leaves the layout empty instead of failing.
            null -> Unit
        }
    }
}
