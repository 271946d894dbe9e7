/*
 * Drives the challenges flow in Robolectric against one server shared by the whole class.
 * invitation() writes each invitation's JSON, and the rule is given replies for three operations.
 * The single test clicks through to the requests page, then checks the request bodies the server
 * recorded. Every step waits with idleMainLooperUntil before it clicks or asserts, because the
 * Compose screen updates on the main looper after each action.
 */
package talsavo

import androidx.compose.ui.semantics.SemanticsActions
import com.selmenix.social.ui.MainActivity
import com.selmenix.squad.R
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.clickComposeText
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.click
import start.idleMainLooperUntil
import start.startComposeHome
import start.texts
import start.windowViews
import server.RecordingServerRule

/** The challenge requests page, opened from the challenges tab's pending invitations as HomeContent and NavHostContent join it, lists the invitations the server holds; accepting one and declining another send their mutations. */
@RunWith(RobolectricTestRunner::class)
class DranoVioNavGraphTest {
    companion object {
        /**
         * Status defaults to PENDING. For example, invitation("c-2", "Family Cup", "DECLINED")
         * gives publicId c-2 and status DECLINED, with the same fixed sender s-1 and icon as every
         * other invitation.
         */
        private fun invitation(id: String, name: String, status: String = "PENDING") =
            """{"__typename":"DranoVioInvitation","status":"$status","dranoVio":{"publicId":"$id","name":"$name","iconEmoji":"🏆","iconUrl":null,"backgroundColor":"#6B28E6"},"sender":{"publicId":"s-1","name":"Sam","avatar":""},"nbFriendsInChallenge":2}"""

        @ClassRule @JvmField
        val server = RecordingServerRule(stored = true) {
            // Pairs each GraphQL operation name the flow uses with the JSON data given for it.
            arrayOf(
                "GetDranoVioReceivedInvitations" to """{"dranoVioInvitations":{"received":[${invitation("c-1", "Office Cup")},${invitation("c-2", "Family Cup")}]}}""",
                "AcceptDranoVioInvitation" to """{"dranoVioInvitationAccept":${invitation("c-1", "Office Cup", "ACCEPTED")}}""",
                "DeclineDranoVioInvitation" to """{"dranoVioInvitationDecline":${invitation("c-2", "Family Cup", "DECLINED")}}""",
            )
        }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun listsTheReceivedInvitationsAndAnswersThem() {
        val activity = startComposeHome().also { screen = it }.get()
        // The count 2 matches the two invitations in the received list above.
        val pending = "2 " + activity.getString(R.string.friends_invitationPending)
        for (text in listOf(activity.getString(R.string.challenges_tab_title), "Private", pending)) {
            // Each text is waited for before it is clicked, so the clicks go in order: the tab,
            // then Private, then the pending entry.
            idleMainLooperUntil { text in composeTexts(activity) }
            clickComposeText(activity, text)
        }
        // The requests page (NavHostContent's Tick) in place of the tab.
        idleMainLooperUntil { composeTexts(activity).containsAll(listOf("Office Cup", "Family Cup")) && "Private" !in composeTexts(activity) }
        // An invitation's buttons, the clickable nodes after its name: its accept button, then its decline icon.
        fun buttons(name: String) = composeNodes(listOf(activity.window.decorView)).let { nodes -> nodes.drop(nodes.indexOfFirst { name in it.texts() }) }
            .filter { SemanticsActions.OnClick in it.config }

        // buttons throws if the name never shows, since indexOfFirst then gives -1 and drop
        // rejects a negative count.
        buttons("Office Cup")[0].click()
        idleMainLooperUntil { server.bodies.any { "\"operationName\":\"AcceptDranoVioInvitation\"" in it } }
        // single also fails if the accept was sent more than once. c-1 and s-1 are the challenge
        // and sender ids from invitation().
        assertTrue(server.bodies.single { "\"operationName\":\"AcceptDranoVioInvitation\"" in it }.let { "c-1" in it && "s-1" in it })

        // Declining asks for confirmation first.
        buttons("Family Cup")[1].click()
        // Searched through windowViews() rather than the activity, so text outside the activity's
        // own view tree is found.
        idleMainLooperUntil { "Yes" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "Yes")
        idleMainLooperUntil { server.bodies.any { "\"operationName\":\"DeclineDranoVioInvitation\"" in it } }
        assertTrue(server.bodies.single { "\"operationName\":\"DeclineDranoVioInvitation\"" in it }.let { "c-2" in it && "s-1" in it })
    }
}
