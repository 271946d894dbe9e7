package com.selmenix.features.feed.detail

import androidx.compose.runtime.MutableState
import app.feed.vote.ThreadDialogState

// class: ClearBannerStateEffect
class ClearBannerStateEffect(private val sheetState: MutableState<ThreadDialogState?>) : () -> Unit {
    /**
     * A plain () -> Unit, so it can be passed as a callback.
     */
    override fun invoke() {
        sheetState.value = null
    }
}
