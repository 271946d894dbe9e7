package start

import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selmenix.profile.ProfileFragment
import com.selmenix.social.App
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** MainActivity's bottom navigation opens the profile tab, the last of its five. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @After
    fun stopKoinOfThisApp() = stopKoin()

    @Test
    fun profileTabOpensTheProfileFragment() {
        (RuntimeEnvironment.getApplication() as App).component.sharedPrefsProvider.get().setUserToken("stored-token")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.profile
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is ProfileFragment && (shown.view as ViewGroup).isShown)
    }
}
