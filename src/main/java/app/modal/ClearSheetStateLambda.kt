package app.modal

import app.log.AppLog

/**
 * Dismisses the sheet of [sheet]: cancels the pending show job, runs the
 * sheet state's transition and clears the shown content.
 *
 * @property sheet The [BottomSheetController] instance
 */
private class ClearSheetStateLambda(
    private val sheet: BottomSheetController
) {
    suspend operator fun invoke() {
        // Cancelled first so a pending show cannot reopen the sheet.
        sheet.showJob?.cancel()
        // A missing sheetState is only logged; content is still cleared.
        sheet.sheetState?.hide() ?: AppLog.error("SheetState must be setup")
        sheet.contentState.value = null
    }
}
