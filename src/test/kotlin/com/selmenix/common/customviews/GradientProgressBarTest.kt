/*
 * Builds a GradientProgressBar directly in a plain ComponentActivity under a bare Application,
 * with gpbClipToOutline turned on. The test sets the progress to halfway and checks that the bar
 * and both of its child views are visible. No server rule is used, but teardown still closes the
 * screen and stops Koin.
 */
package com.selmenix.common.customviews

import android.view.View
import androidx.activity.ComponentActivity
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.closeScreen

/** The gradient progress bar, clipped to its outline, shows once its progress is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GradientProgressBarTest {
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aClippedBarShowsOnceItsProgressIsSet() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screen = it }.get()
        // The attribute set reaches the constructor as if it had been inflated from XML, so the
        // constructor's attribute-reading path runs.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.gpbClipToOutline, "true").build()
        val bar = GradientProgressBar(activity, attrs)
        activity.setContentView(bar)
        bar.progress = 0.5f
        // Runs any layout or visibility work that setting the progress posted.
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, bar.visibility)
        // requireViewById throws if the id is absent, so a missing child fails the test instead of
        // giving null.
        assertEquals(View.VISIBLE, bar.requireViewById<View>(R.id.progress_background).visibility)
        assertEquals(View.VISIBLE, bar.requireViewById<View>(R.id.progress_fill).visibility)
    }
}
