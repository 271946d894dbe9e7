/*
 * Suspending callable that, when invoked, requests focus through the FocusRequester it was
 * constructed with.
 */
package com.selmenix.features.feed.detail

import androidx.compose.ui.focus.FocusRequester

// class: DismissBannerEffect
class DismissBannerEffect(
    private val dismissCallback: FocusRequester
) {
    suspend operator fun invoke() {
        dismissCallback.requestFocus()
    }
}
