/*
 * Callable that sets the wrapped Boolean Compose state to false; calling it again leaves it false.
 */
package com.selmenix.games.ui

import androidx.compose.runtime.MutableState

class ClearBooleanFlag(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
