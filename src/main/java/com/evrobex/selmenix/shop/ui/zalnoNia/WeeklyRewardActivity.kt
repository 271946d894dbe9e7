/*
 * Shows the weekly reward screen. onCreate inflates the reward layout and binds each
 * WeeklyRewardViewModel LiveData to the views, either through a lambda or a dedicated observer
 * object that receives the binding and the activity. It then attaches one shared click listener to
 * all seven day tiles. onStart reads the ORIGIN extra, stores it on the view model and logs an
 * open event, so the event is logged again on every start, not once per creation.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.selmenix.squad.R
import app.zalnonia.DailyRewardClickListener
import app.logging.Analytics
import app.ui4.TopInsetsRunnable
import app.ui4.applyShapeBackground
import app.zalnonia.WeeklyRewardContent
import club.ClubSubscriptionManager
import kotlin.jvm.internal.Ref
import databinding.RewardDialogBinding
import common.InjectingActivity
import navigation.NavigationFactory

class WeeklyRewardActivity : InjectingActivity<NavigationFactory, WeeklyRewardActivity>(NavigationFactory::injectWeeklyRewardActivity, hiltViewModels = true) {

    val viewModel: WeeklyRewardViewModel by viewModels()

    /**
     * lateinit with no assignment here, so any read before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ClubSubscriptionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RewardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Mutable int holders handed to TopInsetsRunnable, which is posted to mainLayout so it
        // runs later on the UI thread rather than during onCreate.
        val layoutTopInset = Ref.IntRef()
        val layoutPosition = Ref.IntRef()

        binding.mainLayout.post(
            TopInsetsRunnable(layoutTopInset, binding.mainLayout, layoutPosition)
        )
        window.navigationBarColor = ContextCompat.getColor(this, R.color.selmenixDark)
        binding.tvDiamonds.applyShapeBackground(
            ColorStateList.valueOf(Color.parseColor("#1F1827")),
            cornerRadiusFactor = 0.5f
        )
        binding.clubBanner.setContent {
            WeeklyRewardContent(this@WeeklyRewardActivity)()
        }
        viewModel.nonClubVisible.observe(this) {
            // GONE rather than INVISIBLE, so the animation takes no layout space while hidden.
            binding.lottieUnlockGems.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.userLiveData.observe(this) {
            binding.tvDiamonds.text = it?.diamonds.toString()
        }

        binding.ivQuit.setOnClickListener {
            finish()
        }
        viewModel.endTimeLiveData.observe(this, EndTimeBinder(binding, this))
        viewModel.eventLiveData.observe(this, ViewEventHandler(binding, this))

        viewModel.rewardsLiveData.observe(this, WeeklyRewardUpdater(binding, this))
        // One listener instance serves all seven day tiles, so any per-tile handling depends on
        // the view passed to its onClick.
        val rewardClickListener = DailyRewardClickListener(this)
        binding.day1.setOnClickListener(rewardClickListener)
        binding.day2.setOnClickListener(rewardClickListener)
        binding.day3.setOnClickListener(rewardClickListener)
        binding.day4.setOnClickListener(rewardClickListener)
        binding.day5.setOnClickListener(rewardClickListener)
        binding.day6.setOnClickListener(rewardClickListener)
        binding.day7.setOnClickListener(rewardClickListener)
    }

    override fun onStart() {
        super.onStart()
        // A missing extras bundle or ORIGIN key both fall back to an empty string, as with an
        // intent built by createIntent.
        val origin = intent.extras?.getString("ORIGIN").orEmpty()

        val labelValues: Map<String, Any> = mapOf(
            "origin" to origin
        )

        // Reassigned on every onStart, so the value follows the latest intent each time the screen
        // becomes visible.
        viewModel.endTimeText = origin
        Analytics.Tracker.logEvent("open get daily diamonds", labelValues)
    }

    companion object {
        /** Opens the weekly reward screen with no ORIGIN (the profile tab's entry). */
        fun createIntent(context: Context) = Intent(context, WeeklyRewardActivity::class.java)
    }
}
