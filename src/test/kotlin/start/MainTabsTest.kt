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

/** MainActivity's bottom navigation opens the profile tab, the last of its five. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @After
    fun stopKoinOfThisApp() = stopKoin()

    @Test
    fun profileTabOpensTheProfileFragment() {
        val activity = startMainActivityOnTab(R.id.profile)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is ProfileFragment && (shown.view as ViewGroup).isShown)
    }
}
