/*
 * Confirms the shop view model's current dialog according to its type, then reports a
 * ShopException when there was nothing to confirm.
 */
package app.error

import app.logging.reportThrowable
import app.shop.model.DialogType
import com.evrobex.selmenix.shop.ui.ShopViewModel
import kotlinx.coroutines.CoroutineScope

class ConfirmDialogAction(
    private val viewModel: ShopViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A false result covers a missing dialog or type, and also a deal without a next time.
        if(!confirm()) {
            ShopException("Try to confirm a dialog at null").reportThrowable()
        }
    }

    // Returns false when there is no dialog, no dialog type or no deal time to schedule
    private suspend fun confirm() : Boolean {
        val dialog = viewModel.dialog.value ?: return false
        val type = dialog.type ?: return false
        when(type) {
            DialogType.DIALOG_ERROR -> {
                viewModel.confirmErrorDialog()
                viewModel.pendingDialog = null
                // The pending dialog is cleared before the refresh, so the refresh runs without
                // it.
                viewModel.refreshDialog()
            }
            DialogType.DAILY_DEAL_NOTIFICATION -> {
                // The refresh comes before the deal lookup, so it has already run even when no
                // deal time is found and false is returned.
                viewModel.refreshDialog()
                // Only the first deal is used; a null or empty deal list gives false.
                val deal = viewModel.dealsRepository.deals.current()?.deals.orEmpty().firstOrNull()
                val time = deal?.nextDealDateTime ?: return false

                viewModel.notificationScheduler.scheduleNotification(time)
            }
            DialogType.SUCCESS -> {
                viewModel.confirmSuccessDialog()
                viewModel.secondaryDialog = null
                viewModel.refreshDialog()
            }
        }
        return true
    }
}
