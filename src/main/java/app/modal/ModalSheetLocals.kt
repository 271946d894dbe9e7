/*
 * Declares a static composition local carrying a ModalBottomSheetState; reading it with no
 * provided value calls NoControllerProvided, which throws.
 */
package app.modal

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalModalSheetController : ProvidableCompositionLocal<ModalBottomSheetState> = staticCompositionLocalOf(
    NoControllerProvided,
)
