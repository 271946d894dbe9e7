/*
 * Immutable state for the invite friends tab. By default it starts out loading, with contact
 * permission enabled and no items.
 */
package invite

import app.friends.ui3.ContactPermission
import app.privacy.UserShareInviteState

data class InviteFriendsTabState(val contactPermission: ContactPermission = ContactPermission.Enable, val shareButton: UserShareInviteState = UserShareInviteState(), val enterPhoneVisible: Boolean = false, val items: List<InviteListItem> = emptyList(), val isLoading: Boolean = true)
