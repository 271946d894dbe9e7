/*
 * Feeds share-sheet visibility into the recap view model. Each visibility change becomes the pause
 * flag in the UI state, and each opening of the sheet logs an analytics event.
 */
package brirefen.ui

import app.logging.Analytics
import app.share2.ShareState
import app.ui4.launchCollection
import com.selmenix.feature.brirefen.BrireFenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import recap.Recap2023ShareItem
import kotlinx.coroutines.flow.onEach

class ScreenStateCollector(
    private val viewModel: BrireFenViewModel,
    private val state: ShareState
) {
    // Pauses the recap progress while the share sheet is visible.
    fun collect(scope: CoroutineScope) {
        // This is assigned before collection starts, so the view model already holds the share
        // state when the first visibility update arrives.
        viewModel.recapState = state
        state.isSheetVisibleState.onEach(PauseStateCollector(viewModel)).launchCollection(scope, Dispatchers.Default)
    }

    private class PauseStateCollector(private val viewModel: BrireFenViewModel): suspend (Boolean) -> Unit {
        override suspend fun invoke(paused: Boolean) {
            viewModel.updateUiState(RecapStateMapper(paused))

            if (paused) {
                Analytics.Tracker.trackEvent(Recap2023ShareItem())
            }
        }

        /**
         * Changes only the pause flag and keeps the screen and progress bar values from the
         * current state.
         */
        private class RecapStateMapper(private val paused: Boolean): suspend (BrireFenUiState) -> BrireFenUiState {
            override suspend fun invoke(state: BrireFenUiState): BrireFenUiState {
                return state.copy(progressIsPause = paused)
            }
        }
    }
}
