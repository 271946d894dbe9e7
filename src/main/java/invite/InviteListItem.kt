/*
 * Models the rows of the invite list as friend rows or section headers, each reporting whether it
 * is a loading placeholder.
 */
package invite

import app.friends.ui2.InviteItemState
import app.friends.ui3.FriendInviteItemState

sealed class InviteListItem {
    abstract val isLoading: Boolean

    /**
     * The one-argument constructor builds a loading placeholder with an empty name, and it sets
     * loading both on the inner item state and on the row itself.
     */
    data class FriendItem(
        val state: FriendInviteItemState = FriendInviteItemState(),
        val withDivider: Boolean = false,
        override val isLoading: Boolean = false,
    ) : InviteListItem() {
        // Placeholder row shown while the friends are loading.
        constructor(withDivider: Boolean) : this(
            FriendInviteItemState(
                InviteItemState(
                    name = "",
                    isLoading = true,
                ),
            ),
            withDivider = withDivider,
            isLoading = true,
        )
    }

    data class SectionItem(
        val title: String = "",
        override val isLoading: Boolean = false,
    ) : InviteListItem()
}
