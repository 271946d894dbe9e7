package com.evrobex.selmenix.shop.ui.zalnoNia

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.selmenix.squad.R
import common.BaseActivity
import app.zalnonia.DailyRewardClickListener
import app.logging.Analytics
import app.ui4.TopInsetsRunnable
import app.ui4.setRoundedBackground
import club.ClubSubscriptionManager
import kotlin.jvm.internal.Ref
import xg.RewardDialogBinding

class WeeklyRewardActivity : BaseActivity() {

    private val viewModel: WeeklyRewardViewModel by viewModels()

    lateinit var presenter: ClubSubscriptionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RewardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutTopInset = Ref.IntRef()
        val layoutPosition = Ref.IntRef()

        // The posted runnable runs only after the layout is attached.
        binding.mainLayout.post(
            TopInsetsRunnable(layoutTopInset, binding.mainLayout, layoutPosition)
        )
        window.navigationBarColor = ContextCompat.getColor(this, R.color.selmenixDark)
        binding.tvDiamonds.setRoundedBackground(
            ColorStateList.valueOf(Color.parseColor("#1F1827")),
            cornerRatio = 0.5f
        )
        binding.clubBanner.setContent {
            WeeklyRewardContent(this@WeeklyRewardActivity)
        }
        viewModel.nonClubVisible.observe(this) {
            binding.lottieUnlockGems.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.userLiveData.observe(this) {
            binding.tvDiamonds.text = it?.diamondToken?.diamonds.toString()
        }

        binding.ivQuit.setOnClickListener {
            finish()
        }
        viewModel.endTimeLiveData.observe(this) {
            // With no end time, a different string resource is used, with a single "0" argument.
            if (it == null) {
                binding.tvSubtitle.text = getString(R.string.reward_subtitle, "0")
            } else {
                val targetTimestamp = it
                // The countdown is computed once per emission and is not refreshed until
                // endTimeLiveData emits again. For example, 277,200,000 ms left gives 277,200 s,
                // 77 h, 3 days and 5 remaining hours.
                val remainingTimeMillis = targetTimestamp - System.currentTimeMillis()
                val milliseconds = 1000L
                val seconds = remainingTimeMillis / milliseconds

                if (seconds > 0) {

                    // Integer division truncates, so leftover minutes and seconds are dropped and
                    // the hours shown are never rounded up.
                    val minutes = seconds / 60
                    val hours = minutes / 60
                    val days = hours / 24

                    val remainingHours = hours % 24
                    binding.tvSubtitle.text = getString(R.string.weekly_reward_subtitle,
                        days.toString(),
                        remainingHours.toString())
                } else {
                    binding.tvSubtitle.text = getString(R.string.weekly_reward_subtitle, "0", "0")
                }
            }
        }
        viewModel.eventLiveData.observe(this) {
            when (it) {
                is WeeklyRewardUiEvent.Click -> {
                }
                is WeeklyRewardUiEvent.ClickSquadUnlock -> {
                    binding.lottieUnlockGems.playAnimation()
                }
                is WeeklyRewardUiEvent.ClickClubUnlock -> {
                    viewModel.clubSubscription(SUBSCRIPTION_PRODUCT_YEAR)
                }
                else -> {}
            }
        }

        viewModel.rewardsLiveData.observe(this) {
            // reward1 gets no icon here; only days 2 to 7 are updated.
            binding.reward2.setIcon(it.day2)
            binding.reward3.setIcon(it.day3)
            binding.reward4.setIcon(it.day4)
            binding.reward5.setIcon(it.day5)
            binding.reward6.setIcon(it.day6)
            binding.reward7.setIcon(it.day7)
        }
        // All seven reward views share one listener instance.
        val rewardClickListener = DailyRewardClickListener(this)
        binding.reward1.setOnClickListener(rewardClickListener)
        binding.reward2.setOnClickListener(rewardClickListener)
        binding.reward3.setOnClickListener(rewardClickListener)
        binding.reward4.setOnClickListener(rewardClickListener)
        binding.reward5.setOnClickListener(rewardClickListener)
        binding.reward6.setOnClickListener(rewardClickListener)
        binding.reward7.setOnClickListener(rewardClickListener)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so this event is logged each time, not
        // once per creation. A missing ORIGIN extra becomes an empty string.
        val origin = intent.extras?.getString("ORIGIN").orEmpty()

        val labelValues: Map<String, String?> = mapOf(
            "origin" to origin
        )

        viewModel.endTimeText = origin
        Analytics.Tracker.logEvent("open get daily diamonds", labelValues)
    }
}
