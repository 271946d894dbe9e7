package com.selmenix.features.feed.detail

import t1.i_2
import t1.m

// class: HideBannerEffect
class HideBannerEffect(private val visibilityToggle: i_2) {
    suspend operator fun invoke() {
        // Always passes false; nothing in this effect passes true.
        visibilityToggle.m(false)
    }
}
