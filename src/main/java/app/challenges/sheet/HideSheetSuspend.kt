package app.challenges.sheet

import androidx.compose.material.ModalBottomSheetState as SheetState

class HideSheetSuspend(
    private val sheetState: SheetState
) {
    /**
     * Suspends until the hide animation ends or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
