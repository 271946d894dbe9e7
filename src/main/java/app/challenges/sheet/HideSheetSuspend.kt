/*
 * Wraps the hiding of the modal sheet in a suspend call that must run inside a coroutine.
 */
package app.challenges.sheet

import androidx.compose.material.ModalBottomSheetState

class HideSheetSuspend(
    private val sheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
