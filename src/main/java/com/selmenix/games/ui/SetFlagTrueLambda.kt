/*
 * Callable that sets the given Compose boolean state to true, and repeated calls leave it true.
 */
package com.selmenix.games.ui

import androidx.compose.runtime.MutableState

class SetFlagTrueLambda(private val booleanState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        booleanState.value = true
    }
}
