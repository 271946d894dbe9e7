/*
 * Marks the dialog as open by copying the UI state with openDialog set to true.
 */
package app.publicprofile

import com.selmenix.profile.user.publicuser.PublicProfileViewModel

internal suspend fun updateUiStateCoroutine(viewModel: PublicProfileViewModel) {
    viewModel.updateUiState { copy(openDialog = true) }
}
