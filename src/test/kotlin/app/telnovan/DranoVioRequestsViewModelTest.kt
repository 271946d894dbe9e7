package app.telnovan

import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import start.idleMainLooperUntil
import start.signedInApp
import start.startStoredServer

/** After sign-in, the app's starting steps show the challenge invitation that the server holds for the user (the home screen's invitation sheet). */
@RunWith(RobolectricTestRunner::class)
class DranoVioRequestsViewModelTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aPendingInvitationIsShownOnceTheUserIsLoaded() {
        val component = signedInApp().component
        component.appLifecycleObserverProvider.get().onResume(ProcessLifecycleOwner.get())
        val steps = component.rewardEventCoordinatorProvider.get()
        steps.observeIsLoggedInStateFlows()
        // The stored user has one pending request.
        runBlocking { component.userManagerProvider.get().refreshUser() }
        idleMainLooperUntil { steps.pendingState.value != null }
        val sheet = (steps.pendingState.value as DranoVioRequestsViewModel.State.DisplayRequests).sheetState
        assertEquals("Office Cup" to "u-2", sheet.name to sheet.invitationSenderId)
    }
}
