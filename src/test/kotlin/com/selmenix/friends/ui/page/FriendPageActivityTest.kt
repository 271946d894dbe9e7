package com.selmenix.friends.ui.page

import app.friends.ui2.InviteItemEvent
import com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel
import invite.BannerKind
import invite.FriendsRequestKind
import invite.InviteListItem
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.GameServer
import server.GraphQlDispatcher
import start.closeScreen
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

/** The friend-request page lists the request the server holds for the user; accepting it sends the accept mutation and reloads the requests. */
@RunWith(RobolectricTestRunner::class)
class FriendPageActivityTest {
    companion object {
        private val bodies = CopyOnWriteArrayList<String>()
        private val server = MockWebServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("server").toFile()
            File(data, "FetchReceiveFriendsRequestsAndroid.json").writeText("""{"userFriendRequests":{"received":[{"origin":{"origin":"PROFILE","value":null},"status":"PENDING","senderPhone":null,"sender":{"publicId":"r-1","name":"Asker","avatar2d":"","squads":[],"friends":[]}}]}}""")
            File(data, "UserFriendRequestUpdateAndroid.json").writeText("""{"userFriendRequestUpdate":{"status":"ACCEPTED"}}""")
            val answers = GraphQlDispatcher(data)
            // The stand-in server's answers, with each request's body kept.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answers.dispatch(request.also { bodies += it.body.clone().readUtf8() })
            }
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty(GameServer.URL_PROPERTY, server.url("/api/graphql").toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty(GameServer.URL_PROPERTY)
        }
    }

    private var screen: ActivityController<FriendPageActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aPendingRequestIsListedAndAcceptingItSendsTheAcceptMutation() {
        // The page's loading rows shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val intent = FriendPageActivity.createIntent(app, FriendsRequestKind.Request, BannerKind.PendingFriendInvitationBanner)
        val activity = Robolectric.buildActivity(FriendPageActivity::class.java, intent).setup().also { screen = it }.get()
        // Asserted through the view model: in one JVM, a later test's Compose window may not recompose.
        fun requests() = activity.viewModelStore["androidx.lifecycle.ViewModelProvider.DefaultKey:" + ReceiveRequestFriendsViewModel::class.java.canonicalName] as ReceiveRequestFriendsViewModel?
        fun asker() = requests()?.uiStateFlow?.value?.items.orEmpty().filterIsInstance<InviteListItem.FriendItem>().firstOrNull { it.state.inviteItemState.name == "Asker" }
        idleMainLooperUntil { asker() != null }
        requests()!!.onFriendEvent(asker()!!.state.inviteItemState.metadata, InviteItemEvent.AcceptRequestClick)
        idleMainLooperUntil { bodies.any { "UserFriendRequestUpdateAndroid" in it } }
        val accept = bodies.single { "\"operationName\":\"UserFriendRequestUpdateAndroid\"" in it }
        assertTrue(accept, "r-1" in accept && "ACCEPTED" in accept)
        // Once accepted, the requests are loaded again.
        idleMainLooperUntil { bodies.count { "FetchReceiveFriendsRequestsAndroid" in it } >= 2 }
        assertTrue(bodies.count { "FetchReceiveFriendsRequestsAndroid" in it } >= 2)
    }
}
