/*
 * Clears the view model's loading flag by setting it to false.
 */
package app.publicprofile

import com.selmenix.profile.user.publicuser.PublicProfileViewModel

internal suspend fun hideLoadingCoroutine(viewModel: PublicProfileViewModel) {
    viewModel.loadingState.value = false
}
