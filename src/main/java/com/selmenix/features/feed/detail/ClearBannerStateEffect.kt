/*
 * Function object that, when invoked, clears the shared dialog state by setting it back to null.
 */
package com.selmenix.features.feed.detail

import androidx.compose.runtime.MutableState
import app.feed.vote.ThreadDialogUi

// class: ClearBannerStateEffect
class ClearBannerStateEffect(private val sheetState: MutableState<ThreadDialogUi?>) : () -> Unit {
    override fun invoke() {
        sheetState.value = null
    }
}
