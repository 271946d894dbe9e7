/*
 * Closes the confirmation sheet, waits half a second, then submits the edited bet in a new
 * viewModelScope coroutine on the Default dispatcher.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal suspend fun BetEditDialogViewModel.clearInfoSheet() {
    infoBottomSheetFlow.value = null
    delay(0.5.seconds)
    viewModelScope.launch(Dispatchers.Default) {
        SubmitEditBetLambda(this@clearInfoSheet)()
    }
}
