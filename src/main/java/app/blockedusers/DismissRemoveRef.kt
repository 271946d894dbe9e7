/*
 * Handles a dismissed dialog exactly like a cancel: the selected user is cleared and the dialog
 * hidden.
 */
package app.blockedusers

import com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel

class DismissRemoveRef(
    private val viewModel: SettingBlockedUsersViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedUser = null
        viewModel.updateUiState { copy(showConfirmDialog = false) }
    }
}
