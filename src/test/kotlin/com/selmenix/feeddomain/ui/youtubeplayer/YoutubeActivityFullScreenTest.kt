/*
 * Checks that the full-screen activity takes the view held in the app controller's
 * fullscreenViewState and puts it under its content frame, then finishes once that state is
 * cleared. The state is written before the activity is built, so the view is already there at
 * setup. Clearing it afterward needs an idle of the main looper before the finish can be seen.
 */
package com.selmenix.feeddomain.ui.youtubeplayer

import android.view.View
import com.selmenix.social.App
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController
import start.closeScreen

/** Going full screen hands the player's view to this activity through the app's controller; leaving full screen closes it. */
@RunWith(RobolectricTestRunner::class)
class YoutubeActivityFullScreenTest {
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsThePlayerViewUntilFullScreenEnds() {
        val app = RuntimeEnvironment.getApplication() as App
        val controller = app.component.youtubeFullScreenControllerProvider.get()
        val player = View(app)
        controller.fullscreenViewState.value = player
        val activity = Robolectric.buildActivity(YoutubeActivityFullScreen::class.java).setup().also { screen = it }.get()
        // assertSame checks identity: the player view itself must be attached to the activity's
        // content frame, not a copy of it.
        assertSame(activity.findViewById(android.R.id.content), player.parent)
        assertFalse(activity.isFinishing)

        controller.fullscreenViewState.value = null
        // Runs the work posted on the main looper after the state change, before isFinishing is
        // read.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
