/*
 * Clears isFriend in the UI state, then, if a user is loaded, removes that user as a friend in a
 * coroutine on the view model's scope. On success it logs remove_friend and hides the bottom
 * sheet; a thrown error goes to a_2.a.c and an ErrorState effect is sent.
 */
package com.selmenix.profile.user.publicuser

import app.logging.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import q70.a1_2
import app.log.a_2

class ProfileRefreshLambda(
    private val viewModel: PublicProfileViewModel,
) {
    operator fun invoke() {
        // This happens first, and it also happens when no user is loaded.
        viewModel.updateUiState {
            it.copy(isFriend = false)
        }
        val user = viewModel.profileManager.user.value
        if (user != null) {
            viewModel.viewModelScope.launch(a1_2.a) {
                // Only a thrown error counts as failure; the returned result is not inspected.
                runCatching {
                    viewModel.friendsManager.deleteFriend(user.profile.id.value)
                }.onSuccess {
                    Analytics.logEvent("remove_friend", null)
                    viewModel.bottomSheetController.hideSheet()
                }.onFailure {
                    a_2.a.c(it)
                    viewModel.sendUiEffect(PublicProfileState.ErrorState)
                }
            }
        }
    }
}
