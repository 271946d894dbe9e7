/*
 * Runs one purchase through the view model's purchase manager and turns the result into paywall
 * events. The isLoading flag keeps runs from overlapping.
 */
package club.zalvafen

import app.ui4.ResultUtils
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class SubscribeCoroutine(
    private val viewModel: SelvaTiaViewModel
) {
    suspend fun run() {
        // If a run is already in progress, this call returns without doing anything.
        if (viewModel.isLoading.value) return

        viewModel.isLoading.value = true

        val result = viewModel.purchaseManager.purchase()

        result.onSuccess {
            viewModel.sendEffect(
                PaywallEvent.ShowMessage(
                    viewModel.appContext.getString(com.selmenix.squad.R.string.common_success)
                )
            )
            // Waits 300 ms between the success message and the close event.
            delay(300.milliseconds)
            viewModel.sendEffect(PaywallEvent.Close)
        }

        result.onFailure { exception ->
            viewModel.sendEffect(
                PaywallEvent.ShowMessage(
                    viewModel.appContext.getString(com.selmenix.squad.R.string.profile_room_card_unknownError)
                )
            )
        }

        ResultUtils.report(result)
        // Loading is cleared only after the result is reported, and on success only after the
        // delay.
        viewModel.isLoading.value = false
    }
}
