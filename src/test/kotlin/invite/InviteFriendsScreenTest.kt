package invite

import android.Manifest
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import server.storedData
import social.SocialNavGraph
import socialnavigation.OpenPublicProfileFromSocial
import start.startGraphHost
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.windowViews

/** The social tab's invite page syncs the contacts: its connect card asks, through the code's dialog, for READ_CONTACTS. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*storedData("UserMeAndroid", "FetchReceiveFriendsRequestsAndroid"))
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun connectingTheContactsAsksForTheContactsPermission() {
        // The page's loading rows shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        signedInApp()
        val screen = startGraphHost {
            DestinationsNavHost(navGraph = SocialNavGraph, dependenciesContainerBuilder = {
                dependency(OpenPublicProfileFromSocial { _, _ -> })
            })
        }.also { this.screen = it }
        // Loaded once the requests tab's badge counts the server's request.
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Connect my contacts", "1")) }
        clickComposeText(screen.get(), "Connect my contacts")
        idleMainLooperUntil { "Allow" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "Allow")
        idleMainLooperUntil { shadowOf(screen.get()).lastRequestedPermission != null }
        assertArrayEquals(arrayOf(Manifest.permission.READ_CONTACTS), shadowOf(screen.get()).lastRequestedPermission?.requestedPermissions)
    }
}
