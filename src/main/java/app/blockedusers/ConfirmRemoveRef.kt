/*
 * Unblocks the user selected from the list, then clears the selection and closes the confirmation
 * dialog.
 */
package app.blockedusers

import androidx.lifecycle.viewModelScope
import com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel
import kotlinx.coroutines.launch

class ConfirmRemoveRef(
    private val viewModel: SettingBlockedUsersViewModel
) : () -> Unit {
    override fun invoke() {
        // If no user is selected, nothing is launched and the dialog stays as it is.
        val userId = viewModel.selectedUser ?: return
        viewModel.viewModelScope.launch {
            viewModel.blockedUsersManager.unblockUser(userId)
            // This runs only after unblockUser returns, so a thrown error leaves both the
            // selection and the dialog set.
            viewModel.selectedUser = null
            viewModel.updateUiState { copy(showConfirmDialog = false) }
        }
    }
}
