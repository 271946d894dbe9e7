/*
 * Plays the gem-unlock Lottie clip in the reward dialog and animates the diamonds label from its
 * shown number to the event's total at the same time. The counter uses the clip's duration so both
 * run together, and a fade-out listener then takes over the Lottie view.
 */
package app.zalnonia

import android.animation.ValueAnimator
import android.view.View
import databinding.RewardDialogBinding
import app.ui4.CountAnimatorListener
import com.evrobex.selmenix.shop.ui.zalnoNia.FadeOutAnimatorListener
import com.evrobex.selmenix.shop.ui.zalnoNia.NoOpIntConsumer
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardViewModel
import com.selmenix.squad.R

class UnlockAnimationRunnable(
    private val binding: RewardDialogBinding,
    private val unlockState: WeeklyRewardViewModel.ViewEvent,
    private val activity: WeeklyRewardActivity
) : Runnable {
    override fun run() {
        binding.lottieUnlockGems.visibility = View.VISIBLE
        // Throws ClassCastException unless the event is ShowLottie, so this must only be posted
        // for that event.
        val unlockEvent = unlockState as WeeklyRewardViewModel.ViewEvent.ShowLottie
        // Indexes 1 to 5 each have their own clip, and every other index, such as 0, 7 or a
        // negative one, plays the largest.
        val animId = when (unlockEvent.index) {
            1 -> R.raw.selmenix_one_gem
            2 -> R.raw.selmenix_gem_2
            3 -> R.raw.selmenix_gem_3
            4 -> R.raw.selmenix_gem_few
            5 -> R.raw.selmenix_gem_normal
            else -> R.raw.selmenix_gem_lot
        }
        with (binding.lottieUnlockGems) {
            setAnimation(animId)
            playAnimation()
            repeatCount = 0

            val tvDiamonds = binding.tvDiamonds
            val currentDiamonds = tvDiamonds.text.toString().toInt()
            val updateDiamonds = NoOpIntConsumer
            val duration = this.duration
            val animator = ValueAnimator.ofInt(
                currentDiamonds,
                unlockEvent.diamonds
            )
            animator.duration = duration
            animator.addUpdateListener(CountAnimatorListener(updateDiamonds, tvDiamonds))
            animator.start()

            val listener = FadeOutAnimatorListener(binding, activity)
            // Clearing the listeners first keeps those from earlier runs from stacking on the same
            // view, so only this fade-out fires.
            removeAllAnimatorListeners()
            addAnimatorListener(listener)
        }
    }
}
