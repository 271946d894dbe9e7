package com.selmenix.games.ui

import runtime.MutableState2

class SetFlagTrueLambda(private val booleanState: MutableState2<Boolean>) : () -> Unit {
    override fun invoke() {
        // Never writes false, so repeated calls leave the flag true.
        booleanState.value = true
    }
}
