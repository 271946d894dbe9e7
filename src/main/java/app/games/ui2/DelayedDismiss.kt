/*
 * Runs a sheet close as one suspending step that needs a coroutine.
 */
package app.games.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

    // Hides the sheet first, then reports the dismissal.
    @OptIn(ExperimentalMaterial3Api::class)
    class DelayedDismiss(
        private val sheetState: SheetState,
        private val onDismiss: () -> Unit
    ) {
        suspend fun run() {
            // If cancelled mid-animation, hide throws and onDismiss never runs.
            sheetState.hide()
            onDismiss()
        }
    }
