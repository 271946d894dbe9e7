package com.selmenix.social.bralano

import animation.RecapResult
import animation.RecapReward

/** One-shot effects of the recap screen: play a page's animation, stop it, or close the screen. */
sealed interface BralaNoEffect {
    data class ShowRecapAnim(val animationData: RecapReward?, val result: RecapResult) : BralaNoEffect {
        val bgAsset: RecapResult get() = result
        val recapFallAnimationData: RecapReward? get() = animationData
    }

    data object StopAnim : BralaNoEffect

    data object Finish : BralaNoEffect
}
