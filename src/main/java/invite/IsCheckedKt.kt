package invite

import androidx.compose.runtime.MutableState

/** Reads the current value of a toggled expanded state. */
internal fun isChecked(state: MutableState<Boolean>): Boolean = state.value
