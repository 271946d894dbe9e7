/*
 * Copies the tab state with contact permission marked as Loading.
 */
package invite

import app.friends.ui3.ContactPermission

suspend fun SetLoadingStateCoroutine(state: InviteFriendsTabState): InviteFriendsTabState = state.copy(contactPermission = ContactPermission.Loading)
