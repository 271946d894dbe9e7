/*
 * Copies the tab state with contact permission switched to Disabled.
 */
package invite

import app.friends.ui3.ContactPermission

suspend fun DisableContactPermission(state: InviteFriendsTabState): InviteFriendsTabState = state.copy(contactPermission = ContactPermission.Disabled)
