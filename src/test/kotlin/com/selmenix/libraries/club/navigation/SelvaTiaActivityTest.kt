/*
 * Opens the paywall activity directly with an origin extra and waits until its Compose content
 * shows the join text; no server rule is declared for this class.
 */
package com.selmenix.libraries.club.navigation

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil

/** The club paywall, opened as the weekly reward's upgrade banner opens it, gets its view model from the activity's component. */
@RunWith(RobolectricTestRunner::class)
class SelvaTiaActivityTest {
    private var screen: ActivityController<SelvaTiaActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun opensThePaywall() {
        // Pausing the choreographer stops frame callbacks from running by themselves; Compose
        // frames then advance only as the looper clock is idled.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SelvaTiaActivity::class.java).putExtra("club_origin_jey", "ZalnoNia")
        screen = Robolectric.buildActivity(SelvaTiaActivity::class.java, intent).setup()
        val activity = screen!!.get()
        idleMainLooperUntil { "Join the club" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Join the club" in composeTexts(activity))
    }
}
