package start

import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import com.selmenix.social.App
import com.selmenix.social.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** An UPDATE_REQUIRED error code from the server, read by the GraphQL client's dispatcher, makes MainActivity open the update screen. */
@RunWith(RobolectricTestRunner::class)
class ServerStateScreensTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun updateRequiredOpensVersionOutdated() {
        val app = RuntimeEnvironment.getApplication() as App
        app.component.sharedPrefsProvider.get().setUserToken("stored-token")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        app.component.graphQlClientProvider.get().errorManager.handleErrorCode("UPDATE_REQUIRED")
        var started: String? = null
        val end = System.currentTimeMillis() + 5_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            started = shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(VersionOutdatedActivity::class.java.name, started)
    }
}
