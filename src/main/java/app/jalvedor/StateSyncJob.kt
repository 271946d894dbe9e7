/*
 * Copies the UI state's error-stake toast into a mutable state whenever it is non-null. A null
 * toast leaves the previous value untouched, so this never clears it.
 */
package app.jalvedor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.games.banner.GamesInfoBannerUiState

class StateSyncJob(
    val stateHolder: State<BetEditDialogUiState>,
    val flowState: MutableState<GamesInfoBannerUiState?>
) {
    suspend operator fun invoke() {
        if (stateHolder.value.showErrorStakeToast != null) {
            flowState.value = stateHolder.value.showErrorStakeToast!!
        }
    }
}
