/*
 * Turns the suspending sheet close into a plain no-argument callback that a click modifier can
 * take directly.
 */
package app.games.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DismissClick(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each click launches a new hide-then-dismiss job in the given scope.
        scope.launch {
            DelayedDismiss(sheetState = sheetState, onDismiss = onDismiss).run()
        }
    }
}
