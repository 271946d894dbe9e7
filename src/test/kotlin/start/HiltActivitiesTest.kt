package start

import com.selmenix.social.App
import com.selmenix.squad.R
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.detail.SquadDetailFragment
import com.selmenix.squad.join.JoinSquadActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController

/** Activities that MainActivity opens get their fields, fragments and view models from the generated Hilt components. */
@RunWith(RobolectricTestRunner::class)
class HiltActivitiesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private var screen: ActivityController<*>? = null

    /** Runs what the test left posted (the started screen's Compose state write): a dispatch that the looper reset drops stalls Compose's main dispatcher for every later test of the JVM. */
    @After
    fun stopKoinOfThisApp() {
        ShadowLooper.idleMainLooper()
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun joinSquadScreenGetsItsViewModelFromHilt() {
        val activity = Robolectric.buildActivity(JoinSquadActivity::class.java, JoinSquadActivity.newIntent(app)).setup().also { screen = it }.get()
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.bottomSheetController)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun squadDetailFragmentIsInjected() {
        // Started, not shown: once shown, the squad's loading placeholder animates without end and the looper never idles.
        val activity = Robolectric.buildActivity(SquadDetailActivity::class.java, SquadDetailActivity.newIntent(app, "s1", null)).create().start().also { screen = it }.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        navHost.childFragmentManager.executePendingTransactions()
        val fragment = navHost.childFragmentManager.fragments.filterIsInstance<SquadDetailFragment>().single()
        assertNotNull(fragment.getCoreMecanics)
    }
}
