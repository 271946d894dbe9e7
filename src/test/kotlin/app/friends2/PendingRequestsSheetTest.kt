/*
 * Runs the signed-in app's main screen on the games tab against a MockWebServer. The server
 * answers GraphQL from a temporary copy of the stored server data and records every request body.
 * Each test writes its own received friend requests into that copy, then brings the app to the
 * front so the launch loads them. It then clicks texts in the sheet and checks the mutation bodies
 * or the started activity. The server lives for the whole class, and its URL reaches the app
 * through a system property.
 */
package app.friends2

import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import com.selmenix.social.ui.MainActivity
import kotlinx.coroutines.runBlocking
import com.selmenix.games.ui.startHomeOnGamesTab
import invite.BannerKind
import invite.FriendsRequestKind
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.GameServer
import server.GraphQlDispatcher
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.windowViews
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Compose main screen's games tab opens the friend-request sheet over the user's unseen pending requests: one
 * request's card accepts or declines it with the update mutation; several show the pending-requests sheet, whose "See all" opens them on the friends page.
 */
@RunWith(RobolectricTestRunner::class)
class PendingRequestsSheetTest {
    companion object {
        /**
         * A copy-on-write list, since the server's dispatcher thread appends while the test thread
         * reads.
         */
        private val bodies = CopyOnWriteArrayList<String>()
        /**
         * Replaced in startServer, so each run of the class gets a fresh server.
         */
        private var server = MockWebServer()
        /**
         * A temporary copy, so the per-test request file can be rewritten without touching the
         * files under stubs.
         */
        private val data = Files.createTempDirectory("server").toFile()

        /**
         * One received request in the JSON shape the stub file holds: pending, from a profile
         * origin, with the publicId and name given.
         */
        private fun request(publicId: String, name: String) =
            """{"origin":{"origin":"PROFILE","value":null},"status":"PENDING","senderPhone":null,"sender":{"publicId":"$publicId","name":"$name","avatar2d":"","squads":[],"friends":[]}}"""

        @BeforeClass @JvmStatic
        fun startServer() {
            File("stubs/server/data").copyRecursively(data, overwrite = true)
            server = MockWebServer()
            val answers = GraphQlDispatcher(data)
            // The stand-in server's answers (the stored data, each test its own requests), with each request's body kept.
            server.dispatcher = object : Dispatcher() {
                // The body is cloned before reading, so the dispatcher still gets an unread body
                // to answer from.
                override fun dispatch(request: RecordedRequest): MockResponse = answers.dispatch(request.also { bodies += it.body.clone().readUtf8() })
            }
            // Port 0 lets the system pick a free port on loopback.
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            // Set before any test builds the app, so its GraphQL client points at this server.
            System.setProperty(GameServer.URL_PROPERTY, server.url("/api/graphql").toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.shutdown()
            // Cleared so later classes do not read the URL of a server that has shut down.
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    private fun startGamesTab(vararg requests: String) {
        // Cleared so each test's assertions see only its own requests.
        bodies.clear()
        // Rewritten before the app starts, so the fetch of received requests returns exactly
        // these; joinToString separates them with ", " inside the JSON array.
        File(data, "FetchReceiveFriendsRequestsAndroid.json").writeText("""{"userFriendRequests":{"received":[${requests.joinToString()}]}}""")
        val app = signedInApp()
        // refreshBetEnabled is awaited before the screen starts.
        runBlocking { app.component.launchControllerProvider.get().refreshBetEnabled() }
        // The app comes to the front (Robolectric runs no manifest provider, so ProcessLifecycleOwner reports nothing): the launch loads the requests.
        app.component.appLifecycleObserverProvider.get().onResume(ProcessLifecycleOwner.get())
        screen = startHomeOnGamesTab()
    }

    @Test
    fun oneRequestsCardAcceptsItWithTheAcceptMutation() {
        startGamesTab(request("r-1", "Asker"))
        // The sheet's own window (home's challenge invitation, with an Accept of its own, has another)
        val sheet = { windowViews().filter { "Asker" in composeTexts(listOf(it)) } }
        idleMainLooperUntil { "Accept" in composeTexts(sheet()) }
        clickComposeText(sheet(), "Accept")
        // The mutation is sent asynchronously, so the test waits until its body has been recorded.
        idleMainLooperUntil { bodies.any { "\"operationName\":\"UserFriendRequestUpdateAndroid\"" in it } }
        // single also fails if the mutation was sent more than once.
        val accept = bodies.single { "\"operationName\":\"UserFriendRequestUpdateAndroid\"" in it }
        assertTrue(accept, "r-1" in accept && "ACCEPTED" in accept)
        // The sheet's view model dismisses it once the answer is in.
        idleMainLooperUntil { sheet().isEmpty() }
        assertTrue(sheet().isEmpty())
    }

    @Test
    fun oneRequestsCardDeclinesItWithTheDeclineMutation() {
        startGamesTab(request("r-1", "Asker"))
        val sheet = { windowViews().filter { "Asker" in composeTexts(listOf(it)) } }
        idleMainLooperUntil { "Cancel" in composeTexts(sheet()) }
        // On a single request's card, "Cancel" is the decline action.
        clickComposeText(sheet(), "Cancel")
        idleMainLooperUntil { sheet().isEmpty() }
        // By the time the sheet closes, the decline must have been sent exactly once, naming "r-1"
        // and DECLINED.
        val decline = bodies.single { "\"operationName\":\"UserFriendRequestUpdateAndroid\"" in it }
        assertTrue(decline, sheet().isEmpty() && "r-1" in decline && "DECLINED" in decline)
    }

    @Test
    fun severalRequestsShowThePendingSheetWhoseSeeAllOpensTheRequests() {
        startGamesTab(request("r-1", "Asker"), request("r-2", "Other"))
        // With two requests, the pending-requests sheet appears instead of a single card, titled
        // after the first sender.
        idleMainLooperUntil { "See all" in composeTexts(windowViews()) }
        assertTrue(composeTexts(windowViews()).toString(), "Asker and others want to be your friends" in composeTexts(windowViews()))
        clickComposeText(windowViews(), "See all")
        var started: Intent? = null
        // Started activities are polled on each idle pass, and the first one found is kept.
        idleMainLooperUntil { shadowOf(screen!!.get()).nextStartedActivity?.also { started = it } != null }
        assertEquals("com.selmenix.friends.ui.page.FriendPageActivity", started?.component?.className)
        // The intent's extras name the friends page to open and the banner that led there.
        assertEquals(FriendsRequestKind.Request to BannerKind.PendingFriendInvitationBanner, started?.getSerializableExtra("page_key") to started?.getSerializableExtra("origin_key"))
    }
}
