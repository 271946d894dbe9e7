/*
 * Opens the remove-friend sheet only when a profile is loaded and its user's public ID is in the
 * current friends list; otherwise it does nothing.
 */
package app.publicprofile

import com.selmenix.profile.user.publicuser.PublicProfileViewModel
import com.selmenix.profile.user.publicuser.RemoveFriendSheet

internal suspend fun removeFriendIfListedCoroutine(viewModel: PublicProfileViewModel) {
    val profileUtils = viewModel.profileManager.profileFlow.value

    if (profileUtils != null && viewModel.friendsManager.friends.value.any { it.publicId == profileUtils.publicUser.user.publicId }) {
        val removeFriendSheet = RemoveFriendSheet

        viewModel.bottomSheetController.show(removeFriendSheet)
    }
}
