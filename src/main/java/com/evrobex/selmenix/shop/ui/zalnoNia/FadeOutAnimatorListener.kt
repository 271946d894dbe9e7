/*
 * When the watched animation ends, fades the Lottie view to transparent over 300 ms and then asks
 * the activity's view model to reload rewards. Start, cancel and repeat callbacks do nothing.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import android.animation.Animator
import databinding.RewardDialogBinding

class FadeOutAnimatorListener(
    private val binding: RewardDialogBinding,
    private val activity: WeeklyRewardActivity
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // The reload runs only after the fade finishes, so the rewards list refreshes once the
        // Lottie view is hidden.
        binding.lottieView.animate().alpha(0f).setDuration(300L)
            .withEndAction(activity.viewModel::loadRewards)
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
