package invite

import android.Manifest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeSocialTab
import start.windowViews

/**
 * The social tab's invite page, reached through the feed banner's link, syncs the contacts: its connect card asks, through
 * the code's dialog, for READ_CONTACTS.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    private var screen: ActivityController<com.selmenix.social.ui.MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun connectingTheContactsAsksForTheContactsPermission() {
        val screen = startComposeSocialTab().also { this.screen = it }
        // Loaded once the requests tab's badge counts the server's request.
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Connect my contacts", "1")) }
        // The page can be composed by that measure: its effects (the dialog's listener) start as the looper runs.
        ShadowLooper.idleMainLooper()
        clickComposeText(screen.get(), "Connect my contacts")
        idleMainLooperUntil { "Allow" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "Allow")
        idleMainLooperUntil { shadowOf(screen.get()).lastRequestedPermission != null }
        assertArrayEquals(arrayOf(Manifest.permission.READ_CONTACTS), shadowOf(screen.get()).lastRequestedPermission?.requestedPermissions)
    }
}
