/*
 * Checks the all cards page hosted alone in a GraphHostActivity, against a class-wide server that
 * answers from three stored replies. Each test signs in, adds the fragment with an immediate
 * commit, lays out the RecyclerView until a known card name appears, then taps the "Blue Sharks"
 * row. The first test reads the tapped card from the locked card view. The second removes the page
 * while that view is still animating. The screen is kept in a field so that stop() can close it
 * and clear Koin after every test, pass or fail.
 */
package com.selmenix.profile.allcards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmenix.common.omadaviews.TeamCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import server.storedData
import start.GraphHostActivity
import start.closeScreen
import start.idleMainLooperUntil
import start.signedInApp
import java.util.concurrent.TimeUnit
import org.robolectric.android.controller.ActivityController

/** The all cards list: every card of the game from the server by category, the user's own counted; a locked card tapped shows in the locked card view. */
@RunWith(RobolectricTestRunner::class)
class AllCardsFragmentTest {
    companion object {
        /**
         * A class rule, so one server starts before the first test and serves both tests; it
         * answers only the three named stored operations.
         */
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*storedData("UserMeAndroid", "UserCardsAndCoinsAndroid", "fetchCardCategoriesAndroid"))
        }
    }

    /**
     * Null until a test builds its screen, so stop() gets null if a test fails before that.
     */
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        // Clears the global Koin context, so the next test's sign-in starts from none.
        stopKoin()
    }

    /**
     * Walks the tree depth-first in child order and collects the text of every TextView; other
     * leaves and empty groups add nothing. A group holding TextView "Red Lions" and a group with
     * TextView "Blue Sharks" gives ["Red Lions", "Blue Sharks"].
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun allCardsListsTheCardsFromTheServer() {
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { this.screen = it }
        val fragment = AllCardsFragment()
        // commitNow runs the transaction at once, so requireView() works on the next line.
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.selmenix.squad.R.id.recycler)!!
        // The TeamCardView sits inside the locked card view; the !! fails the test here if either
        // id is missing.
        val locked = fragment.requireView().findViewById<View>(com.selmenix.squad.R.id.card_locked_view)!!
            .findViewById<TeamCardView>(com.selmenix.squad.R.id.card)!!
        // Layout runs on every check because a RecyclerView only creates child rows when it is
        // laid out, and the rows appear only once the server's cards have loaded.
        idleMainLooperUntil { list.layout(0, 0, 1080, 1920); "Green Eagles" in texts(list) }
        // The collected texts are the failure message, so a miss shows what the list held.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Legends  1/3", "Red Lions", "Blue Sharks")))
        (0 until list.childCount).map { list.getChildAt(it)!! as TextView }.first { it.text == "Blue Sharks" }.performClick()
        // The tapped card reaches the locked view after the click, not during it.
        idleMainLooperUntil { locked.cardModel != null }
        assertEquals("Blue Sharks", locked.cardModel?.name)
        // Frames run while the page is shown, so the locked card's slide ends before the page closes.
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun leavingBeforeTheLockedCardsSlideEndsKeepsTheAppRunning() {
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { this.screen = it }
        val fragment = AllCardsFragment()
        val manager = screen.get().supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.selmenix.squad.R.id.recycler)!!
        // The same layout-on-each-check wait, ending once the tapped card's row exists.
        idleMainLooperUntil { list.layout(0, 0, 1080, 1920); "Blue Sharks" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it)!! as TextView }.first { it.text == "Blue Sharks" }.performClick()
        // The page closes while the locked card still slides in; its slide then ends.
        manager.beginTransaction().remove(fragment).commitNow()
        // Unpausing lets the slide's frames run after the fragment has been removed.
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The test fails if a frame throws while the page is gone; otherwise the page is no longer
        // among the manager's fragments.
        assertTrue(manager.fragments.none { it is AllCardsFragment })
    }
}
