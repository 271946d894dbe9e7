/*
 * Requests a half-expanded modal sheet and animates there in the given scope only if the anchored
 * state accepts HalfExpanded.
 */
package compose.widgets2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetExpandLambda(val scope: CoroutineScope, val sheetState: ModalSheetState) : () -> Boolean {
    override fun invoke(): Boolean {
        if (sheetState.anchoredState.confirmValueChange(SheetPosition.HalfExpanded)) {
            scope.launch {
                sheetState.animateTo(SheetPosition.HalfExpanded)
            }
        }
        // Returns true even when the change is refused.
        return true
    }
}
