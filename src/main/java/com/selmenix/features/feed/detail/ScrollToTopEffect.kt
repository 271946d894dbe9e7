package com.selmenix.features.feed.detail

import f0.*
import f0.h0_2

// class: ScrollToTopEffect
class ScrollToTopEffect(private val scroller: h0_2) {
    suspend operator fun invoke() {
        // Same call as the comment scroll, with target and offset zero.
        scroller.g(0, 0)
    }
}
