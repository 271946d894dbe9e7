package app.friends2

import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.selmenix.libraries.friends.ui.requestSheet.FriendRequestsViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File

/** The pending-requests sheet names the asker and opens the requests; accepting one through the request sheet's view model succeeds on the server and dismisses the sheet. */
@RunWith(RobolectricTestRunner::class)
class PendingRequestsSheetTest {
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
    fun theSheetOpensTheRequestsAndAcceptingSendsTheAccept() {
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        var opened = false
        screen.get().setContent {
            Content(state = ContactsRequestState.Pending("Asker"), onShowRequests = { opened = true }, onDismiss = {})
        }
        idleMainLooperUntil { "See all" in composeTexts(screen.get()) }
        assertTrue(composeTexts(screen.get()).toString(), "Asker and others want to be your friends" in composeTexts(screen.get()))
        clickComposeText(screen.get(), "See all")
        assertTrue(opened)

        val viewModel = ViewModelProvider(screen.get())[FriendRequestsViewModel::class.java]
        runBlocking {
            val accepted = async(start = CoroutineStart.UNDISPATCHED) { viewModel.validateController.events.first() }
            val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
            acceptRequestCoroutine("u-0002", viewModel)
            withTimeout(10_000) { accepted.await() }
            assertEquals(RequestSheetAction.Dismiss, effect.await())
        }
        closeScreen(screen)
    }
}
