/*
 * Builds a DailyRewardView from an attribute set whose reward type is 3 and checks which drawable
 * resource its reward icon was created from.
 */
package com.selmenix.profile.customviews

import androidx.activity.ComponentActivity
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.closeScreen

/** A daily reward tile shows the icon of the reward type its layout gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyRewardViewTest {
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun theFinalRewardTypeShowsTheFinalGems() {
        // A plain ComponentActivity is enough to give the view a context, and it is kept so stop()
        // closes it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screen = it }.get()
        // The attribute's value is the string "3"; the view reads it as its reward type.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.drRewardType, "3").build()
        val tile = DailyRewardView(activity, attrs)

        // createdFromResId compares the resource the drawable was loaded from, not its pixels.
        assertEquals(R.drawable.img_diams_leaderboard_full, shadowOf(tile.binding.ivReward.drawable).createdFromResId)
    }
}
