/*
 * Confirm callback that sets the visible state to true before passing the pending sort type to
 * onConfirm, so the callback already sees the new visibility.
 */
package app.feed4

import androidx.compose.runtime.MutableState

internal class ConfirmAction(
    private val onConfirm: Function1<SortType, Unit>,
    private val visibleState: MutableState<Boolean>,
    private val pendingState: MutableState<SortType>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
        onConfirm.invoke(pendingState.value)
    }
}
