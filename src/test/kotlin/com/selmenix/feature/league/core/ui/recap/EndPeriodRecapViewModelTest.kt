/*
 * Builds EndPeriodRecapViewModel by hand from the app component's providers and starts collecting
 * its UI effects. The test then calls the start observer and polls until an effect arrives or 10
 * seconds pass. The server has no stored data, and the test asserts that the only effect is
 * GoBack.
 */
package com.selmenix.feature.league.core.ui.recap

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.selmenix.social.App
import com.selmenix.social.AppComponent
import endperiod.EndPeriodPrefs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import recap.RecapConverter
import server.ServerRule
import server.startTestServer
import java.util.Collections

/** The end-period recap's first start: a user with no league archive gets no animation and goes on to the recap (no rewards: back). */
@RunWith(RobolectricTestRunner::class)
class EndPeriodRecapViewModelTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startTestServer() }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAnArchiveTheFirstStartGoesToTheRecap() {
        val app = RuntimeEnvironment.getApplication() as App
        val c = app.component
        // Built with the arguments that ViewModelCImpl (the Hilt view model map) hands it.
        val model = EndPeriodRecapViewModel(app, c.userManagerProvider.get(), RecapConverter(),
            EndPeriodPrefs(app.getSharedPreferences("end_period_prefs", Context.MODE_PRIVATE)), c.giftApiClientProvider.get(),
            AppComponent.userDataRepository(c), c.rewardEventCoordinatorProvider.get(), c.clubSubscriptionManagerProvider.get())
        // Synchronized because the collector may append while the polling loop reads.
        val effects = Collections.synchronizedList(mutableListOf<RecapUiEffect>())
        // Unconfined with UNDISPATCHED subscribes on the calling thread before onStart runs, so an
        // effect emitted at once is not missed. Because the collector lives in GlobalScope, it has
        // to be cancelled explicitly.
        val collecting = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { model.uiEffectFlow.collect { effects += it } }
        model.observer.onStart(ProcessLifecycleOwner.get())
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms and idles the main looper each round, up to 10,000 ms, which is about
        // 200 rounds.
        while (effects.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        collecting.cancel()
        // Comparing against a single-element list also fails if any other effect, such as an
        // animation, came first.
        assertEquals(listOf(RecapUiEffect.GoBack), effects.toList())
    }
}
