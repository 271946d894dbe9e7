package com.selmenix.features.feed.detail

import t1.p_2
import t1.a

// class: DismissBannerEffect
class DismissBannerEffect(
    private val dismissCallback: p_2
) {
    suspend operator fun invoke() {
        // Only forwards to dismissCallback; no other state changes here.
        dismissCallback.a()
    }
}
