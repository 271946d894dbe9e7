/*
 * Opens a friend-invite link through DeeplinkNavigator and checks that the app's manual deep-link
 * provider emits an InviteFriendDeeplinkResponse carrying the code after "friend-". The collector
 * is started before the link is opened, so the emission cannot be missed.
 */
package app.routes

import app.deeplink2.DeeplinkNavigator
import com.selmenix.social.App
import deeplink.InviteFriendDeeplinkResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An in-app link reaches its route through the app's own deep-link provider. */
@RunWith(RobolectricTestRunner::class)
class AppRoutesTest {
    @After
    fun stopKoinOfThisApp() = stopKoin()

    @Test
    fun friendInviteLinkIsMatchedByTheAppsRoutes() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val provider = app.component.manualDeeplinkProvider.get()
        // Unconfined with UNDISPATCHED runs the collector here, up to its first suspension, so it
        // is already subscribed to provider.scope when open is called.
        val received = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { provider.scope.first() }
        DeeplinkNavigator.open(DeeplinkNavigator(app, provider), "sampleapp://destination/friend-ab12")
        // "friend-ab12" must yield the code "ab12". withTimeout fails the test after five seconds
        // instead of letting it hang if nothing is emitted.
        assertEquals(InviteFriendDeeplinkResponse("ab12"), withTimeout(5_000) { received.await() })
    }
}
