package talsavo

import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.friends.ui2.InviteItemEvent
import app.navigation.challenge.InvitationsRequestDestination
import com.ramcosta.composedestinations.DestinationsNavHost
import com.selmenix.featues.dranovio.core.ui.invitationrequests.DranoVioInvitationRequestViewModel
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.GameServer
import server.GraphQlDispatcher
import start.GraphHostActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList

/** The challenge requests page lists the invitations the server holds; accepting one and declining another send their mutations. */
@RunWith(RobolectricTestRunner::class)
class DranoVioNavGraphTest {
    companion object {
        private val bodies = CopyOnWriteArrayList<String>()
        private val server = MockWebServer()
        private fun invitation(id: String, name: String, status: String = "PENDING") =
            """{"__typename":"DranoVioInvitation","status":"$status","dranoVio":{"publicId":"$id","name":"$name","iconEmoji":"🏆","iconUrl":null,"backgroundColor":"#6B28E6"},"sender":{"publicId":"s-1","name":"Sam","avatar":""},"nbFriendsInChallenge":2}"""

        @BeforeClass @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("server").toFile()
            File("stubs/server/data").listFiles()!!.forEach { it.copyTo(File(data, it.name)) }
            File(data, "GetDranoVioReceivedInvitations.json").writeText("""{"dranoVioInvitations":{"received":[${invitation("c-1", "Office Cup")},${invitation("c-2", "Family Cup")}]}}""")
            File(data, "AcceptDranoVioInvitation.json").writeText("""{"dranoVioInvitationAccept":${invitation("c-1", "Office Cup", "ACCEPTED")}}""")
            File(data, "DeclineDranoVioInvitation.json").writeText("""{"dranoVioInvitationDecline":${invitation("c-2", "Family Cup", "DECLINED")}}""")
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

    private var screen: ActivityController<GraphHostActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun listsTheReceivedInvitationsAndAnswersThem() {
        ShadowChoreographer.setPaused(true)
        signedInApp()
        val activity = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { screen = it }.get()
        var navController: NavHostController? = null
        activity.setContent {
            DestinationsNavHost(navGraph = DranoVioNavGraph, startRoute = InvitationsRequestDestination, navController = rememberNavController().also { navController = it })
        }
        idleMainLooperUntil { "Office Cup" in composeTexts(activity) && "Family Cup" in composeTexts(activity) }
        val store = navController!!.currentBackStackEntry!!.viewModelStore
        val model = store.keys().map { store[it] }.filterIsInstance<DranoVioInvitationRequestViewModel>().first()
        fun row(name: String) = model.uiStateFlow.value.requests.first { it.invitState.name == name }.invitState

        model.onClick(row("Office Cup").metadata, InviteItemEvent.AcceptRequestClick)
        idleMainLooperUntil { bodies.any { "\"operationName\":\"AcceptDranoVioInvitation\"" in it } }
        assertTrue(bodies.single { "\"operationName\":\"AcceptDranoVioInvitation\"" in it }.let { "c-1" in it && "s-1" in it })

        // Declining asks for confirmation first.
        model.onClick(row("Family Cup").metadata, InviteItemEvent.DeclineRequestClick)
        idleMainLooperUntil { model.uiStateFlow.value.confirmDialogChallengeId != null }
        model.confirmClicked(model.uiStateFlow.value.confirmDialogChallengeId!!)
        idleMainLooperUntil { bodies.any { "\"operationName\":\"DeclineDranoVioInvitation\"" in it } }
        assertTrue(bodies.single { "\"operationName\":\"DeclineDranoVioInvitation\"" in it }.let { "c-2" in it && "s-1" in it })
    }
}
