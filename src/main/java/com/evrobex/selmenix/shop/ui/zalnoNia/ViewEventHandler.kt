/*
 * Turns weekly reward view events into screen actions. ShowLottie fades the Lottie view in over
 * 300 ms and then runs UnlockAnimationRunnable with that event. ShowOTPActivity starts the OTP
 * screen with the default source and the event's reward type.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import app.zalnonia.UnlockAnimationRunnable
import com.selmenix.otp.OTPActivity
import databinding.RewardDialogBinding
import app.tracking.OtpSource

class ViewEventHandler(
    private val binding: RewardDialogBinding,
    private val activity: WeeklyRewardActivity
) : (WeeklyRewardViewModel.ViewEvent) -> Unit {

    override fun invoke(it: WeeklyRewardViewModel.ViewEvent) {
        if (it is WeeklyRewardViewModel.ViewEvent.ShowLottie) {
            // The unlock animation starts only once the view is fully opaque, and it receives the
            // whole event, including its index and diamonds.
            binding.lottieView.animate().alpha(1f).setDuration(300L).withEndAction(
                UnlockAnimationRunnable(binding, it, activity)
            )
        } else if (it is WeeklyRewardViewModel.ViewEvent.ShowOTPActivity) {
            val otpRewardType = it.otpRewardType
            activity.startActivity(
                OTPActivity.createIntent(
                    activity,
                    OtpSource.DEFAULT,
                    otpRewardType
                )
            )
        }
    }
}
