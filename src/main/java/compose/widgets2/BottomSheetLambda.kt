package compose.widgets2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bottom sheet's semantic updates, handling dismiss, collapse, and expand scenarios based on the sheet's state.
 */
class BottomSheetLambda(
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.apply {
            // A hidden sheet exposes no accessibility actions.
            if (sheetState.currentValue != SheetValue.Hidden) {
                // Each action reports success as soon as its coroutine is launched, before the
                // sheet finishes moving.
                dismiss(
                    action = {
                        scope.launch {
                            sheetState.hide()
                        }; true
                    })
                // A half-expanded sheet offers expand. Otherwise collapse is offered only when a
                // partially expanded state exists.
                if (sheetState.currentValue == SheetValue.HalfExpanded) {
                    expand(action = { scope.launch { sheetState.expand() }; true })
                } else {
                    if (sheetState.hasPartiallyExpandedState) {
                        collapse(action = { scope.launch { sheetState.collapse() }; true })
                    }
                }
            }
        }
    }
}
