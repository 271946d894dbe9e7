/*
 * Signs in against the stored test server, refreshes the user and fetches league L1 in one
 * blocking call, then shows showRewardsDialog in a GraphHostActivity. Texts are read from every
 * window view, since the dialog draws in a window of its own. The test clicks Close and waits
 * until onDismiss sets its flag.
 */
package app.competition.ui

import androidx.activity.compose.setContent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import server.startStoredTestServer
import start.windowViews

/** The league rewards dialog shows the league's divisions from the server; its button claims and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class RewardsDialogTest {
    /**
     * One server is started for the whole class by the class rule.
     */
    companion object {
        @ClassRule @JvmField
        // The stored user is in division D1 of league L1.
        val server = ServerRule { startStoredTestServer() }
    }

    private var screen: ActivityController<GraphHostActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsTheDivisionsAndClosesOnClaim() {
        ShadowChoreographer.setPaused(true)
        val component = signedInApp().component
        // The user is refreshed first, and the fetch runs after it in the same blocking call.
        val league = runBlocking {
            component.userManagerProvider.get().refreshUser()
            component.competitionRepository().fetchCompetition("L1")
        }.getOrThrow()
        val activity = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { screen = it }.get()
        var dismissed = false
        // openReward does nothing, so only onDismiss has any effect that the test can observe.
        activity.setContent { showRewardsDialog(league, onDismiss = { dismissed = true }, openReward = {}) }
        // Waits until all three texts are on screen; the server's data arrives already fetched,
        // but the dialog still has to compose.
        idleMainLooperUntil { composeTexts(windowViews()).containsAll(listOf("Promotion", "Silver I", "Silver II")) }
        // On failure, the message shows every text that was found.
        assertTrue(composeTexts(windowViews()).toString(), composeTexts(windowViews()).containsAll(listOf("Promotion", "Silver I", "Silver II")))
        // No division is claimable on the stored data: the button closes.
        clickComposeText(windowViews(), "Close")
        // The click's dismissal runs through the looper, so the test idles until the flag is set.
        idleMainLooperUntil { dismissed }
        assertTrue(dismissed)
    }
}
