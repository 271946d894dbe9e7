/*
 * Builds a RewardEventCoordinator with two RewardEventChannel steps, a resumed
 * AppLifecycleObserver and a logged-in IsLoggedFlow, then checks that the second step runs. The
 * first step resumes its continuation at once and the second only counts down a latch, so reaching
 * the latch shows that a resumed step hands over to the next one.
 */
package app.steps

import androidx.lifecycle.ProcessLifecycleOwner
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json
import login.IsLoggedFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import start.USER_TOKEN

/** Once the app is resumed and a user is logged in, the steps run in order: a step that resumes lets the next one run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardEventCoordinatorTest {
    @Test
    fun aStepThatResumesLetsTheNextRun() {
        // A count of one, so a single countDown from the second step releases await.
        val secondRan = CountDownLatch(1)
        val first = object : RewardEventChannel() {
            override suspend fun handleEvents(continuation: Continuation<Unit>, events: MutableSharedFlow<RewardEvent>) = continuation.resume(Unit)
        }
        val second = object : RewardEventChannel() {
            override suspend fun handleEvents(continuation: Continuation<Unit>, events: MutableSharedFlow<RewardEvent>) = secondRan.countDown()
        }
        // Storing a user token gives IsLoggedFlow a logged-in user, one of the two conditions the
        // steps wait for.
        val prefs = SharedPrefs(RuntimeEnvironment.getApplication(), Json).apply { setUserToken(USER_TOKEN) }
        // onResume is called by hand, which marks the app as resumed without driving a real
        // process lifecycle.
        val lifecycle = AppLifecycleObserver().apply { onResume(ProcessLifecycleOwner.get()) }
        RewardEventCoordinator(arrayOf(first, second), lifecycle, IsLoggedFlow(prefs)).observeIsLoggedInStateFlows()
        // Runs main-looper work the coordinator has queued. The latch wait then allows up to five
        // seconds for any work on other threads.
        ShadowLooper.idleMainLooper()
        // await returns false on timeout, so the test fails if the second step never ran.
        assertTrue(secondRan.await(5, TimeUnit.SECONDS))
    }
}
