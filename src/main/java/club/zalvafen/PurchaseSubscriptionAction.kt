/*
 * Runs one subscription purchase for the currently selected option. The view model's isLoading
 * flag is set while it runs and stops new runs from starting. On success it shows a success
 * message, waits 300 ms and then sends Close. On failure it shows an unknown-error message. The
 * result is logged afterwards and the flag is cleared.
 */
package club.zalvafen

import android.app.Activity
import com.selmenix.squad.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import app.ui4.log

class PurchaseSubscriptionAction(
    private val viewModel: SelvaTiaViewModel,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        // A call made while a purchase is already in progress does nothing.
        if (viewModel.isLoading.value) return

        viewModel.isLoading.value = true
        val result = viewModel.clubManager.joinClub(activity, viewModel.selectedType.value)

        if (result.isSuccess) {
            viewModel.sendEffect(
                PaywallEvent.ShowMessage(
                    viewModel.appContext.getString(R.string.common_success)
                )
            )
            // The pause puts 300 ms between the success message effect and the Close effect.
            delay(300.milliseconds)
            viewModel.sendEffect(PaywallEvent.Close)
        }

        if (result.exceptionOrNull() != null) {
            viewModel.sendEffect(
                PaywallEvent.ShowMessage(
                    viewModel.appContext.getString(R.string.profile_room_card_unknownError)
                )
            )
        }
        result.log()

        viewModel.isLoading.value = false
    }
}
