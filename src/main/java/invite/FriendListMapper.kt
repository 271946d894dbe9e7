/*
 * Turns lists of friends into invite-list rows: one section header followed by a row per friend,
 * with the invitation kind taken from the friend's status or left empty for the signed-in user.
 * toInviteItems passes FriendInfo through IdentityMapper unchanged. buildSectionItems accepts any
 * item type plus a mapper to FriendInfo.
 */
package invite

import account.sync.UserSync
import app.friends.ui2.InvitationType
import app.friends.ui2.InviteItemState
import app.friends.ui3.FriendInviteItemState
import friends.FriendInfo

class FriendListMapper(val userManager: UserSync) {
    fun toInviteItems(
        items: List<FriendInfo>,
        sectionTitle: String,
        subtitleProvider: Function1<FriendInfo, String>,
        metadataProvider: Function1<FriendInfo, InviteItemState.InviteItemMetadata>
    ): List<InviteListItem> = buildSectionItems(items,
        mapper = IdentityMapper,
        subtitleProvider = subtitleProvider,
        sectionTitle = sectionTitle,
        metadataProvider = metadataProvider
    )

    fun <T> buildSectionItems(
        items: List<T>,
        mapper: Function1<T, FriendInfo>,
        subtitleProvider: Function1<T, String>,
        sectionTitle: String,
        metadataProvider: Function1<FriendInfo, InviteItemState.InviteItemMetadata>
    ): List<InviteListItem> {
        val entries = mutableListOf<InviteListItem>()
        items.forEachIndexed { i, item ->
            val friend = mapper(item)
            // The subtitle is built from the original item, before mapping.
            val subtitle = subtitleProvider(item)
            // The contact logo shows only when the friend has a contact name.
            val hasContact = friend.contactName != null
            // The signed-in user's own entry gets no invite action
            val type = if (friend.publicId == userManager.getUser().publicId) InvitationType.Empty
            else when (friend.status.ordinal) {
                0 -> InvitationType.NotAdded
                1 -> InvitationType.Invited
                2 -> InvitationType.Requested
                3 -> InvitationType.Added
                else -> throw NoWhenBranchMatchedException()
            }
            val inviteItem = InviteItemState(
                name = friend.name,
                subtitle = subtitle,
                shouldShowContactLogo = hasContact,
                type = type,
                metadata = metadataProvider(friend)
            )
            // Every row except the last gets a divider. For three items, indices 0 and 1 get one
            // and index 2 does not.
            entries.add(InviteListItem.FriendItem(state = FriendInviteItemState(inviteItemState = inviteItem, avatarUrl = friend.avatarUrl), withDivider = i != items.size - 1))
        }
        // Empty input yields no rows at all, not even the section header.
        return if (entries.isNotEmpty()) listOf<InviteListItem>(InviteListItem.SectionItem(sectionTitle)) + entries else emptyList()
    }
}
