/*
 * Clears the info bottom sheet, then starts a bet reload that is not awaited.
 */
package app.jalvedor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResetAndLaunchLambda(private val viewModel: BetEditDialogViewModel) {
    operator fun invoke() {
        viewModel.infoBottomSheetFlow.value = null
        viewModel.viewModelScope.launch { viewModel.loadBets() }
    }
}
