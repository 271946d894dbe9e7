package com.selmenix.games.ui

import d1.p1_2

class ClearBooleanFlag(private val visibleState: p1_2<Boolean>) : () -> Unit {
    /**
     * Sets the flag to false; calling it again leaves it false.
     */
    override fun invoke() {
        visibleState.value = false
    }
}
