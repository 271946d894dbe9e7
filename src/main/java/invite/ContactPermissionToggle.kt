package invite

import androidx.lifecycle.viewModelScope
import com.selmenix.friends.ui.page.InviteFriendsTabViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ContactPermissionToggle(
    private val viewModel: InviteFriendsTabViewModel,
) : (Boolean) -> Unit {
    /**
     * Runs on the view model's scope, so a pending loading-state update is cancelled when the view
     * model is cleared.
     */
    override fun invoke(enabled: Boolean) {
        viewModel.viewModelScope.launch(context = Dispatchers.Default) {
            // A granted permission shows the progress card while the contact friends load; a
            // refusal shows the connect prompt again.
            if (enabled) {
                viewModel.updateUiState { SetLoadingStateCoroutine(this) }
                viewModel.friendsManager.loadContactFriends()
            } else {
                viewModel.updateUiState { DisableContactPermission(this) }
            }
        }
    }
}
