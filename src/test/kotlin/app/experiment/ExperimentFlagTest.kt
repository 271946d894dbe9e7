/*
 * Checks that ExperimentFlag's flow emits the Hide variant. This is expected after the
 * "onboarding_tutorial" entry in the "experiments" preferences is set to "hide" and the manager is
 * given a user id.
 */
package app.experiment

import android.content.Context
import app.game.ExperimentFlag
import app.game.ExperimentManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An experiment's flow follows the experiment manager's assignments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExperimentFlagTest {
    @Test
    fun anAssignmentUpdateReachesTheFlow() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val manager = ExperimentManager(app)
        val flag = ExperimentFlag(manager)
        // Started undispatched so the flow is already collected before the preference write.
        // withTimeoutOrNull gives null after 3 seconds, which fails the assertEquals instead of
        // hanging.
        val hidden = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(3000) { flag.flow.first { it == ExperimentFlag.Variant.Hide } } }
        app.getSharedPreferences("experiments", Context.MODE_PRIVATE).edit().putString("onboarding_tutorial", "hide").commit()
        // The preference is committed first and the user id set after, and the test expects Hide
        // only once both have happened.
        manager.setUserId("user-2")
        assertEquals(ExperimentFlag.Variant.Hide, hidden.await())
    }
}
