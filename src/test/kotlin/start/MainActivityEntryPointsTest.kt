/*
 * Checks that Hilt entry points read from MainActivity return the same repository instances that
 * the app component provides. The activity starts against stored server data with no games.
 * Teardown waits for the games fetch before closing the screen and stopping Koin.
 */
package start

import com.selmenix.social.MainActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import squadsentry.SquadsEntryPoint
import user.UserRepositoryEntryPoint
import org.robolectric.android.controller.ActivityController

/** MainActivity is a Hilt activity: its entry points (as the region settings screen reads them) hand out the app's singletons. */
@RunWith(RobolectricTestRunner::class)
class MainActivityEntryPointsTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        // Waiting for the fetch first keeps its result from resuming on Compose's main dispatcher
        // after the looper reset.
        awaitGamesFetch()
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun entryPointsFindTheActivityComponent() {
        // The stored token makes the activity start for a signed-in user.
        val app = signedInApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        // assertSame compares identity, so a second instance would fail even if it were equal.
        assertSame(app.component.userManagerProvider.get(), EntryPointAccessors.fromActivity(activity, UserRepositoryEntryPoint::class.java).userRepository())
        assertSame(app.component.squadsRepositoryProvider.get(), EntryPointAccessors.fromActivity(activity, SquadsEntryPoint::class.java).squadsRepository())
    }
}
