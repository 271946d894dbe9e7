/*
 * Runs a seven-day reward screen. The activity wires view-model LiveData streams to the diamond
 * counter, the title and subtitle, and the seven day cells, and sends day taps back to the view
 * model. A ShowUnlock effect fades in an overlay, plays a per-day Lottie animation while the
 * diamond count animates, then fades the overlay out before telling the view model the animation
 * ended and asking it to refresh. An OpenOtp effect launches the OTP screen, but only when its
 * request is non-null.
 */
package com.selmenix.profile.weeklyreward

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selmenix.otp.OTPActivity
import com.selmenix.profile.customviews.DailyRewardFinalView
import com.selmenix.profile.customviews.DailyRewardView
import databinding.WeeklyRewardBinding
import analytics.AppLogger
import app.competition.models.UserModel as User
import app.tracking.OtpSource as OtpType
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import resources.RawResources as AnimationIds
import resources.ColorIds
import resources.StringIds
import if_.viewModelLazy as resolveViewModel
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import ui.animateCounter
import app.ui4.applyShapeBackground as applyBackground
import app.ui4.applyInsetsPadding as applyInsets
import ui.setupWindow
import qb.DailyRewardModel
import viewmodel.WeeklyRewardViewModel

class WeeklyRewardActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, WeeklyRewardActivity::class.java)

    }

    // Resolved on first access, scoped to this activity as store owner.
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so the view model must only be read on the main
        // thread, as every use in this class is.
        resolveViewModel(
            null,
            null,
            { ActivityStoreProvider.from(this, this) },
            WeeklyRewardViewModel::class,
            null
        ) as WeeklyRewardViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        val binding = WeeklyRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow(this)
        binding.mainLayout.applyInsets()
        window.navigationBarColor = ContextCompat.getColor(this, ColorIds.navigationBar)
        styleDiamonds(binding)
        // Observers are bound after setContentView, so the binding's views exist before any
        // LiveData value reaches them.
        bindObservers(binding)
    }

    private fun styleDiamonds(binding: WeeklyRewardBinding) {
        binding.tvDiamonds.applyBackground(ColorStateList.valueOf(Color.parseColor("#1F1827")), cornerRadiusFactor = 0.5f)
    }

    override fun onStart() {
        super.onStart()
        AppLogger.d("open get daily diamonds")
    }

    private fun bindObservers(binding: WeeklyRewardBinding) {
        with(viewModel) {
            // The activity is the lifecycle owner, so these callbacks run only while it is at
            // least started and stop when it is destroyed.
            userData().observe(this@WeeklyRewardActivity) { showDiamonds(binding, it) }
            binding.btnClose.setOnClickListener { onCloseClick(it) }
            claimResult().observe(this@WeeklyRewardActivity) { showClaimResult(binding, it) }
            state.observe(this@WeeklyRewardActivity) { handleEffect(binding, it) }
            rewards().observe(this@WeeklyRewardActivity) { showRewards(binding, it) }
            // One listener serves all seven cells, and the day is read from the clicked view's
            // model rather than from which cell was bound.
            val rewardClickListener = View.OnClickListener(::onRewardClick)
            binding.rewardDay1.setOnClickListener(rewardClickListener)
            binding.rewardDay2.setOnClickListener(rewardClickListener)
            binding.rewardDay3.setOnClickListener(rewardClickListener)
            binding.rewardDay4.setOnClickListener(rewardClickListener)
            binding.rewardDay5.setOnClickListener(rewardClickListener)
            binding.rewardDay6.setOnClickListener(rewardClickListener)
            binding.rewardDay7.setOnClickListener(rewardClickListener)
        }
    }

    private fun showDiamonds(binding: WeeklyRewardBinding, user: User) {
        binding.tvDiamonds.text = user.diamonds.toString()
    }

    private fun onRewardClick(view: View) {
        // The day is null when the view is neither reward type or its model is unset, and that
        // null is still passed to onDaySelected.
        val day = when (view) {
            is DailyRewardView -> view.model?.day()
            is DailyRewardFinalView -> view.model?.day()
            else -> null
        }
        viewModel.onDaySelected(day)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun showClaimResult(binding: WeeklyRewardBinding, result: WeeklyRewardViewModel.ClaimResult) {
        // With an amount, it is formatted into the title, and otherwise the amount text goes into
        // the subtitle instead.
        if (result.hasAmount()) {
            binding.tvTitle.text = getString(StringIds.rewardTitleAmount, result.amount())
        } else {
            binding.tvSubtitle.text = result.amount()
        }
    }

    private fun handleEffect(binding: WeeklyRewardBinding, effect: WeeklyRewardViewModel.Effect) {
        // Only ShowUnlock and OpenOtp are handled, and any other effect is ignored.
        if (effect is WeeklyRewardViewModel.Effect.ShowUnlock) {
            binding.unlockOverlay.apply {
                // The unlock animation starts only after the 300 ms fade-in completes.
                animate()
                    .alpha(1f)
                    .setDuration(300L)
                    .withEndAction { playUnlockAnimation(binding, effect) }
            }
        } else if (effect is WeeklyRewardViewModel.Effect.OpenOtp) {
            effect.request()?.let {
                startActivity(OTPActivity.createIntent(this, OtpType.DEFAULT, it))
            }
        }

    }

    private fun playUnlockAnimation(binding: WeeklyRewardBinding, effect: WeeklyRewardViewModel.Effect.ShowUnlock) {
        binding.lottieUnlockGems.apply {
            isVisible = true
            setAnimation(
                when (effect.day()) {
                    1 -> AnimationIds.unlockDay1
                    2 -> AnimationIds.unlockDay2
                    3 -> AnimationIds.unlockDay3
                    4 -> AnimationIds.unlockDay4
                    5 -> AnimationIds.unlockDay5
                    6 -> AnimationIds.unlockDay6
                    else -> AnimationIds.unlockDay6
                }
            )
            playAnimation()
            // A repeat count of zero makes the animation play once, so onAnimationEnd fires and
            // the overlay closes.
            repeatCount = 0
        }
        val counterUpdater: (Int) -> Unit = {}
        // The count starts from the displayed text, which must parse as an Int. For example, a
        // display of "120" with amount 150 runs from 120 to 150. The duration is read after
        // setAnimation, so it matches the chosen day's animation.
        binding.tvDiamonds.animateCounter(
            binding.tvDiamonds.text.toString().toInt(),
            effect.amount(),
            counterUpdater,
            binding.lottieUnlockGems.duration
        )
        // Clearing earlier listeners keeps a second unlock from stacking end callbacks, which
        // would call onUnlockAnimationEnd and refresh more than once.
        binding.lottieUnlockGems.removeAllAnimatorListeners()
        binding.lottieUnlockGems.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.unlockOverlay.apply {
                    animate()
                        .alpha(0f)
                        .setDuration(300L)
                        .withEndAction {
                            // The end of the animation is reported before refresh, and both run
                            // only after the overlay has faded out.
                            viewModel.onUnlockAnimationEnd()
                            viewModel.refresh()
                        }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun showRewards(binding: WeeklyRewardBinding, rewards: List<DailyRewardModel.Reward>) {
        // A reward whose day is outside 1 to 7 maps to null and is skipped.
        rewards.forEach { reward ->
            when (reward.day()) {
                1 -> binding.rewardDay1
                2 -> binding.rewardDay2
                3 -> binding.rewardDay3
                4 -> binding.rewardDay4
                5 -> binding.rewardDay5
                6 -> binding.rewardDay6
                7 -> binding.rewardDay7
                else -> null
            }?.setUpView(reward)
        }
        // An empty list counts as unclaimed, so the default title is set. A claimed list changes
        // only the subtitle and leaves the title as it was.
        val hasClaim = rewards.any { it.isClaimed() }
        if (hasClaim) {
            binding.tvSubtitle.text = getString(StringIds.rewardSubtitleClaimed)
        } else {
            binding.tvTitle.text = getString(StringIds.rewardTitle)
        }
    }
}
