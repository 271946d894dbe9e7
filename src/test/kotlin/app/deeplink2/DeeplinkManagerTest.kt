package app.deeplink2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.deeplink.DeeplinkMatch
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A link's match waits in the manager until a screen takes it; leaving the app drops it. Runs in Robolectric's
 * sandbox: coroutines probe android.os.Build, which must not be loaded outside it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeeplinkManagerTest {
    private data class Found(val id: String) : DeeplinkMatch
    private data class Other(val id: String) : DeeplinkMatch

    private val provider = EventDeeplinkProvider()
    private val lifecycle = AppLifecycleObserver()
    private val manager = DeeplinkManager(arrayOf(provider), lifecycle)

    private suspend fun publish(vararg ids: String) {
        withTimeout(5000) { provider.scope.subscriptionCount.first { it > 0 } }
        ids.forEach { provider.publish(Found(it)) }
        // One more after the last: publish returns once the manager has taken it, so the ones before are applied.
        provider.publish(Found("later"))
    }

    @Test
    fun theFirstMatchWaitsUntilAScreenAcceptsIt() = runBlocking {
        publish("1", "2")
        assertEquals(Found("1"), manager.stateView.value)

        val offered = mutableListOf<DeeplinkMatch>()
        val screen = launch { manager.collectMatches { offered += it; it == Found("1") } }
        withTimeout(5000) { manager.stateView.first { it == null } }
        screen.cancel()
        assertEquals(listOf<DeeplinkMatch>(Found("1")), offered)
    }

    @Test
    fun aScreenAskingForAnotherTypeOfMatchGetsNone() = runBlocking {
        publish("1")
        val asked: Other? = manager.getCurrentOfType(consume = false)
        assertEquals(null, asked)
    }

    @Test
    fun goingToTheBackgroundDropsThePendingMatch() = runBlocking {
        publish("1")
        lifecycle.onStop(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        withTimeout(5000) { manager.stateView.first { it == null } }
        assertEquals(null, manager.getCurrent(consume = false))
    }
}
