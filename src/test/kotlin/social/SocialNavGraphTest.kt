package social

import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import socialnavigation.OpenPublicProfileFromSocial
import start.GraphHostActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File
import org.junit.Assert.assertTrue

/** The social tab's graph shows the friends page (invites, referral, requests), with the count of the user's pending requests. */
@RunWith(RobolectricTestRunner::class)
class SocialNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*listOf("UserMeAndroid", "FetchReceiveFriendsRequestsAndroid", "UserFriendRequestUpdateAndroid")
                .map { it to File("stubs/server/data/$it.json").readText() }.toTypedArray())
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun socialTabShowsTheFriendsPageWithThePendingRequests() {
        // The page's loading rows shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        screen.get().setContent {
            DestinationsNavHost(navGraph = SocialNavGraph, dependenciesContainerBuilder = {
                dependency(OpenPublicProfileFromSocial { _, _ -> })
            })
        }
        // The requests tab's badge counts the request the server holds (the page's accept is FriendPageActivityTest's).
        idleMainLooperUntil { "1" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Invites", "Referral", "Requests", "1")))
        closeScreen(screen)
    }
}
