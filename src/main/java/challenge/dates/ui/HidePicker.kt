package challenge.dates.ui

import runtime.MutableState2

/**
 * Dismisses the picker without reporting any date to onDateChanged.
 */
internal class HidePicker(
    val visibleState: MutableState2<Boolean>
) : () -> Unit by {
    visibleState.value = false
}
