/*
 * Reports whether a state, or any ancestor timer's state, changed by identity since construction.
 */
package app.text.style

import androidx.compose.runtime.State

internal class StateChangeTimer(
    val state: State<Any>,
    val parent: StateChangeTimer?,
) {
    val initialValue = state.value

    fun hasChanged(): Boolean =
        state.value !== initialValue || (parent != null && parent.hasChanged())
}
