/*
 * Removes the request matching the input through the tab view model's friends manager.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel

suspend fun SubmitInviteLinkCoroutine(viewModel: InviteFriendsTabViewModel, input: String) {
    viewModel.friendsManager.removeRequest(input)
}
