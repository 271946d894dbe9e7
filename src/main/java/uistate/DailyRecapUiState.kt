package uistate

import app.progress.SelvaTraBarUiState
import pages.RecapPage

/** The recap screen's state: the page shown, the progress bar when there are several pages, and whether the page takes taps. */
data class DailyRecapUiState(
    val page: RecapPage? = null,
    val progressBarState: SelvaTraBarUiState? = null,
    val enabled: Boolean = false,
)
