/*
 * Suspending callable that clears focus through the given FocusManager without forcing it.
 */
package com.selmenix.features.feed.detail

import androidx.compose.ui.focus.FocusManager

// class: HideBannerEffect
class HideBannerEffect(private val visibilityToggle: FocusManager) {
    suspend operator fun invoke() {
        visibilityToggle.clearFocus(false)
    }
}
