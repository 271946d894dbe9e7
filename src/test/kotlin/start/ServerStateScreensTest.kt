/*
 * Signs the app in and opens MainActivity. It then makes the GraphQL client's error manager handle
 * the UPDATE_REQUIRED code directly, with no request sent, and waits up to five seconds for the
 * activity to start another screen. The class name of the started screen is caught while polling
 * and compared with VersionOutdatedActivity's.
 */
package start

import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import com.selmenix.social.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import org.robolectric.android.controller.ActivityController

/** An UPDATE_REQUIRED error code from the server, read by the GraphQL client's dispatcher, makes MainActivity open the update screen. */
@RunWith(RobolectricTestRunner::class)
class ServerStateScreensTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        // The games fetch is awaited before the screen closes and Koin stops.
        awaitGamesFetch()
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun updateRequiredOpensVersionOutdated() {
        val app = signedInApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        ShadowLooper.idleMainLooper()
        app.component.graphQlClientProvider.get().errorManager.handleErrorCode("UPDATE_REQUIRED")
        var started: String? = null
        // Each poll stores the read class name in started and succeeds once it is non-null.
        // nextStartedActivity removes each intent as it is read, so the stored value is the only
        // record of it.
        idleMainLooperUntil(5_000) { shadowOf(activity).nextStartedActivity?.component?.className.also { started = it } != null }
        assertEquals(VersionOutdatedActivity::class.java.name, started)
    }
}
