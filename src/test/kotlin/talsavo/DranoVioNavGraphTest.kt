package talsavo

import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.friends.ui2.InviteItemEvent
import app.navigation.challenge.InvitationsRequestDestination
import com.ramcosta.composedestinations.DestinationsNavHost
import com.selmenix.featues.dranovio.core.ui.invitationrequests.DranoVioInvitationRequestViewModel
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import start.GraphHostActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import server.RecordingServerRule

/** The challenge requests page lists the invitations the server holds; accepting one and declining another send their mutations. */
@RunWith(RobolectricTestRunner::class)
class DranoVioNavGraphTest {
    companion object {
        private fun invitation(id: String, name: String, status: String = "PENDING") =
            """{"__typename":"DranoVioInvitation","status":"$status","dranoVio":{"publicId":"$id","name":"$name","iconEmoji":"🏆","iconUrl":null,"backgroundColor":"#6B28E6"},"sender":{"publicId":"s-1","name":"Sam","avatar":""},"nbFriendsInChallenge":2}"""

        @ClassRule @JvmField
        val server = RecordingServerRule(stored = true) {
            arrayOf(
                "GetDranoVioReceivedInvitations" to """{"dranoVioInvitations":{"received":[${invitation("c-1", "Office Cup")},${invitation("c-2", "Family Cup")}]}}""",
                "AcceptDranoVioInvitation" to """{"dranoVioInvitationAccept":${invitation("c-1", "Office Cup", "ACCEPTED")}}""",
                "DeclineDranoVioInvitation" to """{"dranoVioInvitationDecline":${invitation("c-2", "Family Cup", "DECLINED")}}""",
            )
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
        // The rows are answered from the model's own state: it may be a frame behind the screen.
        idleMainLooperUntil { model.uiStateFlow.value.requests.map { it.invitState.name }.containsAll(listOf("Office Cup", "Family Cup")) }

        model.onClick(row("Office Cup").metadata, InviteItemEvent.AcceptRequestClick)
        idleMainLooperUntil { server.bodies.any { "\"operationName\":\"AcceptDranoVioInvitation\"" in it } }
        assertTrue(server.bodies.single { "\"operationName\":\"AcceptDranoVioInvitation\"" in it }.let { "c-1" in it && "s-1" in it })

        // Declining asks for confirmation first.
        model.onClick(row("Family Cup").metadata, InviteItemEvent.DeclineRequestClick)
        idleMainLooperUntil { model.uiStateFlow.value.confirmDialogChallengeId != null }
        model.confirmClicked(model.uiStateFlow.value.confirmDialogChallengeId!!)
        idleMainLooperUntil { server.bodies.any { "\"operationName\":\"DeclineDranoVioInvitation\"" in it } }
        assertTrue(server.bodies.single { "\"operationName\":\"DeclineDranoVioInvitation\"" in it }.let { "c-2" in it && "s-1" in it })
    }
}
