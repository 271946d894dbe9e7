/*
 * Schedules a notification for the first daily deal's next time if the scheduler's notification
 * state is set. Otherwise it shows the daily deal alert dialog.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel
import com.selmenix.squad.R
import app.shop.model.DialogType

class NotifyDailyDealsAction(
    private val viewModel: ShopViewModel
) {

    suspend operator fun invoke() {
        // A null state skips scheduling, so the dialog is shown even when a deal time exists.
        if(viewModel.notificationScheduler.notificationState.value != null) {
            val deals = viewModel.dealsRepository.deals.current()?.deals.orEmpty()
            val time = deals.firstOrNull()?.nextDealDateTime
            if(time != null) {
                viewModel.notificationScheduler.scheduleNotification(time)
                return
            }
        }

        // No notification could be scheduled, so show the alert dialog instead
        viewModel.showDialog(
            viewModel.context.getString(R.string.shop_dailyItems_alert_subtitle),
            DialogType.DAILY_DEAL_NOTIFICATION
        )
    }
}
