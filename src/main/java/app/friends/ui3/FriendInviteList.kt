/*
 * Renders one invite entry by handing the item state, both callbacks and a placeholder avatar to
 * FriendRequestPanel as its content.
 */
package app.friends.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.avatar4.PlaceholderAvatar
import app.friends.ui2.FriendRequestPanel
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState

/**
 * Callers that omit either callback get the shared no-op objects, so events are silently dropped.
 * The avatar's isSmall flag tracks the item's isLoading value.
 */
@Composable
internal fun friendInviteList(
    modifier: Modifier = Modifier,
    state: FriendInviteItemState,
    onEvent: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit = InviteNoOpCallback,
    onClick: (InviteItemState.InviteItemMetadata) -> Unit = InviteNoOpListener,
) {
    // The names cross over here: onEvent becomes the panel's onClick, and onClick becomes its
    // onItemClick.
    FriendRequestPanel(
        modifier = modifier,
        state = state.inviteItemState,
        onClick = onEvent,
        onItemClick = onClick,
        content = {
            PlaceholderAvatar(
                modifier = Modifier.fillMaxWidth(),
                url = state.avatarUrl,
                isSmall = state.inviteItemState.isLoading,
            )
        }
    )
}
