/*
 * Cancels a pending unblock by clearing the selected user and hiding the dialog, without touching
 * the list.
 */
package app.blockedusers

import com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel

class CancelRemoveRef(
    private val viewModel: SettingBlockedUsersViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedUser = null
        viewModel.updateUiState { copy(showConfirmDialog = false) }
    }
}
