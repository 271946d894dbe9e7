/*
 * Callable action that only sets the view model's loadingState to false when invoked.
 */
package privateprofile.ui

import com.selmenix.profile.user.privateuser.PrivateProfileViewModel

class HideClubCardDialogAction(private val viewModel: PrivateProfileViewModel) {
    operator fun invoke() {
        viewModel.loadingState.value = false
    }
}
