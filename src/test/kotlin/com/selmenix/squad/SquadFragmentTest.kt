/*
 * Checks the view-based squad tab of the main screen against a server that serves three stored
 * operations. The first test checks that the list shows the user's squad and that clicking a row
 * starts SquadDetailActivity with the squad's id. The second checks that a dialog shown by the
 * tab's fragment survives recreating the activity. The screen field hands each test's controller
 * to stop, which closes it and stops Koin.
 */
package com.selmenix.squad

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import server.storedData
import org.robolectric.android.controller.ActivityController
import start.closeScreen
import start.startMainScreenOnTab
import androidx.navigation.fragment.NavHostFragment
import dialogs.MessageDialog
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** The squad tab lists the squads the server gives the user, and a squad opens its detail. */
@RunWith(RobolectricTestRunner::class)
class SquadFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // Only these operations have stored responses; storedData's pairs are spread into
            // startTestServer's varargs.
            startTestServer(*storedData("UserMeAndroid", "UserInfosAndroid", "JoinSquadWithReturnAndroid"))
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun squadTabListsTheUsersSquadAndOpensItsDetail() {
        val activity = startMainScreenOnTab(R.id.squad).also { screen = it }.get()
        val list = activity.findViewById<RecyclerView>(com.selmenix.squad.R.id.rv_squads)!!
        // Up to 30 rounds of a 100 ms sleep and a looper drain while the adapter is empty; once it
        // has an item the rest do nothing, so the wait is at most about 3 seconds.
        repeat(30) { if (list.adapter!!.itemCount == 0) { Thread.sleep(100); ShadowLooper.idleMainLooper() } }
        // Measuring and laying out by hand makes the RecyclerView create its first child before
        // getChildAt(0) reads it.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as TextView
        assertEquals("Night Owls", row.text.toString())
        row.performClick()
        // The intent the click started, read with its extras.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SquadDetailActivity::class.java.name, started.component!!.className)
        assertEquals("SQ1", started.getStringExtra("SQUAD_ID"))
    }

    /** The debug message showing as the screen is made again (a turn of the phone): it comes back with its text. */
    @Test
    fun debugMessageShowsAgainWhenTheScreenIsMadeAgain() {
        val activity = startMainScreenOnTab(R.id.squad).also { screen = it }.get()
        // The dialog is shown on the fragment the nav host displays, so it belongs to that
        // fragment's child manager and is restored with it.
        val squads = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment as SquadFragment
        MessageDialog("Debug", "squads: 1").also { it.show(squads.childFragmentManager, it.tag) }
        ShadowLooper.idleMainLooper()
        screen!!.recreate()
        ShadowLooper.idleMainLooper()
        // After recreate, the latest dialog is the one the fragment manager restored.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("squads: 1", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }
}
