/*
 * Sends any selected date to the callback as a Long, then always clears the visibility flag.
 */
package challenge.dates.ui

import app.dialog.DateState
import runtime.MutableState2

internal class ClearDateSelection(
    val dateState: DateState,
    val onDateChanged: (date: Long) -> Unit,
    val visibleState: MutableState2<Boolean>,
) : () -> Unit by {
    dateState.selectedDate()?.toLong()
        ?.let(onDateChanged)
    visibleState.value = false
}
