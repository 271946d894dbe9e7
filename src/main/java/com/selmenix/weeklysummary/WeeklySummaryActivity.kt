/*
 * Runs a paged weekly recap for one ranking and, after the last page, replaces itself with the
 * share card for the same ranking. The view model loads page fragments from the ranking extras and
 * the device language. Each emission installs a new pager adapter and resets totalCount, which the
 * next button reads to find the last page and to show how many pages remain. Back presses are
 * swallowed, so the next button on the final page is how this code finishes the activity.
 */
package com.selmenix.weeklysummary

import analytics.AppLogger

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import r9.LocaleUtils
import common.RecapPagerAdapter

import databinding.ActivityWeeklySummaryBinding

import h0.AppInjector

import kotlin.LazyThreadSafetyMode

import model.RankingInfo

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import org.koin.androidx.viewmodel.ViewModelOwner

import resources.ColorIds

import app.logging.Analytics.Tracker

import viewmodel.WeeklySummaryViewModel

class WeeklySummaryActivity : FragmentActivity() {

    /**
     * Page count used until the first fragments emission, which replaces it with the list size.
     */
    private var totalCount = 3

    // Resolved through the view model container, with this activity as store and state owner
    private val viewModel: WeeklySummaryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        if_.a_2.a(this, null, null, { ViewModelOwner.from(this, this) }, WeeklySummaryViewModel::class, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInjector.injector.inject(this)

        val binding = ActivityWeeklySummaryBinding.inflate(layoutInflater)
        applyRoundedBackground(binding)
        setupViews(binding)

        setContentView(binding.root)

        Tracker.attach(this)
    }

    override fun onBackPressed() {
        // intentionally ignoring the back button
    }

    private fun applyRoundedBackground(binding: ActivityWeeklySummaryBinding) {
        // Counted on every onCreate, including recreation after a configuration change.
        AppLogger.increment("nb week recap")
        val cornerRadius = 0.2f
        // The corner size is relative (0.2 of the view's bounds) rather than a fixed pixel radius,
        // so the badge rounding scales with its size.
        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(RelativeCornerSize(cornerRadius))
            .build()
        val bg = MaterialShapeDrawable(shapeAppearanceModel)
        val color = ContextCompat.getColorStateList(this, ColorIds.recapCountBackground)
        bg.setFillColor(color)
        binding.countText.background = bg
    }

    private fun setupViews(binding: ActivityWeeklySummaryBinding) {
        val rankingId = intent.getStringExtra("RANKING_ID")
        val rankingTarget = intent.getStringExtra("RANKING_TARGET")

        binding.nextButton.setOnClickListener {
            // Checked before moving, so the decision uses the page shown at the tap. With
            // totalCount 3: on page 1 the check is false, the pager moves to 2 and the badge shows
            // 3 - 2 = 1; on page 2 the check is true and the recap ends.
            val wasOnLastPage = binding.viewPager.currentItem >= totalCount - 1
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            binding.countText.text = (totalCount - binding.viewPager.currentItem).toString()
            if (wasOnLastPage) {
                AppLogger.logEvent("finish week recap", null)
                viewModel.onRecapFinished()
                // Finishing removes the recap from the back stack, so leaving the share card does
                // not return here.
                finish()
                startActivity(
                    WeeklyRecapShareCardActivity.createIntent(
                        context = this,
                        rankingId = rankingId,
                        rankingTarget = rankingTarget
                    )
                )
            }
        }

        viewModel.load(rankingId, rankingTarget, LocaleUtils.getLanguage(this))

        // Each emission replaces the adapter and page count.
        viewModel.fragments.observe(this) { fragments: List<Fragment> ->
            val adapter = RecapPagerAdapter(this)
            adapter.setFragments(fragments)
            binding.viewPager.adapter = adapter
            totalCount = fragments.size
            val origin = intent.getStringExtra("ORIGIN") ?: ""
            AppLogger.logEvent(
                "show week recap",
                mapOf(
                    "nb steps" to totalCount,
                    "origin" to origin
                )
            )
            binding.countText.text = fragments.size.toString()
        }
    }

    companion object {
        /**
         * Writes the keys setupViews reads: RANKING_ID and RANKING_TARGET for loading and for the
         * share card, and ORIGIN only for the show event.
         */
        fun createIntent(
            context: Context,
            ranking: RankingInfo,
            origin: String
        ): Intent {
            val intent = Intent(context, WeeklySummaryActivity::class.java)
            intent.putExtra("RANKING_ID", ranking.id)
            intent.putExtra("RANKING_TARGET", ranking.target)
            intent.putExtra("ORIGIN", origin)
            return intent
        }
    }
}
