/*
 * Default factory for LocalModalSheetController; reading it without a provider throws
 * IllegalStateException.
 */
package app.modal

import androidx.compose.material.ModalBottomSheetState

internal object NoControllerProvided : ()-> ModalBottomSheetState {
    override fun invoke(): ModalBottomSheetState = error("No ModalBottomSheetController provided")
}
