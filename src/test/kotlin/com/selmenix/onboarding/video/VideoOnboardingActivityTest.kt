/*
 * Builds the video onboarding activity under a plain Application, so the app's component and
 * server play no part, checks that the video view is visible, clicks the action button, and reads
 * the finishing flag and result code through the activity's shadow.
 */
package com.selmenix.onboarding.video

import android.app.Activity
import android.view.View
import com.selmenix.squad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController
import start.closeScreen

/** The video onboarding as the splash opens it: it shows the video, and its button continues with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoOnboardingActivityTest {
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsVideoAndPlayButtonFinishesWithOk() {
        val activity = Robolectric.buildActivity(VideoOnboardingActivity::class.java).setup().also { screen = it }.get()
        // isShown is true only if the view and all its ancestors are visible and it is attached to
        // a window.
        assertTrue(activity.requireViewById<View>(R.id.video_view).isShown)

        activity.requireViewById<View>(R.id.action_button).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
