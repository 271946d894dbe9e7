/*
 * Starts the main screen on the profile tab, then asks the navigation host which fragment it shows
 * as its primary one. The controller is kept in a field so the after-step can close that screen
 * before Koin is stopped.
 */
package start

import android.view.ViewGroup
import com.selmenix.profile.ProfileFragment
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** MainActivity's bottom navigation opens the profile tab, the last of its five. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private var screen: ActivityController<*>? = null

    @After
    fun stopKoinOfThisApp() {
        closeScreen(screen)
        // stopKoin clears the global Koin context, which would otherwise outlive this test's
        // activity.
        stopKoin()
    }

    @Test
    fun profileTabOpensTheProfileFragment() {
        val activity = startMainScreenOnTab(R.id.profile).also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val shown = host.childFragmentManager.primaryNavigationFragment
        // The test passes only if the primary fragment is a ProfileFragment and its view is shown.
        assertTrue(shown is ProfileFragment && (shown.view as ViewGroup).isShown)
    }
}
