package app.publicprofile

import com.selmenix.profile.user.publicuser.PublicProfileViewModel

/**
 * Clears the profile manager's state by setting it to null.
 */
internal suspend fun resetStateCoroutine(viewModel: PublicProfileViewModel) {
    viewModel.profileManager.profileState.value = null
}
