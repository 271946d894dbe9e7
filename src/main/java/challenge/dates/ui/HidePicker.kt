/*
 * Callback that sets the given visibility state to false when invoked.
 */
package challenge.dates.ui

import androidx.compose.runtime.MutableState

internal class HidePicker(
    val visibleState: MutableState<Boolean>
) : () -> Unit by {
    visibleState.value = false
}
