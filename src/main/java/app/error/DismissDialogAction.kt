/*
 * Dismisses the shop view model's current dialog by clearing the slot that matches its type,
 * hiding the dialog and refreshing. If there is no dialog or no type, it reports a ShopException.
 */
package app.error

import app.logging.reportThrowable
import app.shop.model.DialogType
import com.evrobex.selmenix.shop.ui.ShopViewModel

class DismissDialogAction(
    private val viewModel: ShopViewModel
) {

    suspend operator fun invoke() {
        if(!dismiss()) {
            ShopException("Try to dismiss a dialog at null").reportThrowable()
        }
    }

    // Returns false when there is no dialog or no dialog type
    private suspend fun dismiss() : Boolean {
        val type = viewModel.dialog.value?.type ?: return false
        when(type) {
            DialogType.DIALOG_ERROR -> viewModel.pendingDialog = null
            DialogType.SUCCESS -> viewModel.secondaryDialog = null
            else -> {}
        }
        // Hiding and refreshing happen for every type, including types with no slot to clear.
        viewModel.setDialogVisible(false)
        viewModel.refreshDialog()
        return true
    }
}
