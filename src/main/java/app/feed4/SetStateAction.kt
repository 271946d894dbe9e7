/*
 * Callback that writes the captured sort type into the given state holder.
 */
package app.feed4

import androidx.compose.runtime.MutableState

internal class SetStateAction(
    private val newState: SortType,
    private val stateHolder: MutableState<SortType>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = newState
    }
}
