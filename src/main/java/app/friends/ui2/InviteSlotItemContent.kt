package app.friends.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * isEnabled defaults to false, and a null modifier stands for the plain Modifier.
 */
@Composable
internal fun InviteSlotItemContent(
    modifier: Modifier? = null,
    status: InvitationType,
    isEnabled: Boolean = false,
    onClick: (InviteItemEvent) -> Unit
) {
    FriendActionButton(modifier ?: Modifier, status, isEnabled, onClick)
}
