package app.friends.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * isEnabled defaults to false, and a null modifier is passed on to FriendActionButton as it is.
 */
@Composable
internal fun InviteSlotItemContent(
    modifier: Modifier? = null,
    status: InvitationType,
    isEnabled: Boolean = false,
    onClick: (InviteItemEvent) -> Unit
) {
    FriendActionButton(modifier, status, isEnabled, onClick)
}
