/*
 * Suspending callable that animates the list back to its first item with no offset.
 */
package com.selmenix.features.feed.detail

import androidx.compose.foundation.lazy.LazyListState

// class: ScrollToTopEffect
class ScrollToTopEffect(private val scroller: LazyListState) {
    suspend operator fun invoke() {
        scroller.animateScrollToItem(0, 0)
    }
}
