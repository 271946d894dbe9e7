/*
 * Opens the main screen on the profile tab and drives its navigation controller by action ids,
 * first to the settings fragment and then to the name page. On that page it types a name and
 * clicks update. The server stub answers UpdateUserAndroid with that same name. The test then
 * waits for the user manager's user to carry it.
 */
package start

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.selmenix.settings.SettingsFragment
import com.selmenix.social.App
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import org.robolectric.android.controller.ActivityController

/** The profile tab's edit action opens the settings pages; the name page saves the typed name on the server and in the user. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startTestServer("UpdateUserAndroid" to """{"userMe":{"name":"Ana Lopez"}}""") }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun profileEditOpensSettingsAndTheNamePageSavesTheName() {
        val app = RuntimeEnvironment.getApplication() as App
        val activity = startMainScreenOnTab(R.id.profile).also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        host.navController.navigate(R.id.action_profile_to_profile_edit)
        // Idling runs the queued fragment transaction, so primaryNavigationFragment is the new
        // destination.
        ShadowLooper.idleMainLooper()
        val settings = host.childFragmentManager.primaryNavigationFragment
        assertTrue(settings is SettingsFragment && settings.requireView().isShown)

        host.navController.navigate(R.id.action_settings_to_profile)
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        page.findViewById<EditText>(R.id.et_name)!!.setText("Ana Lopez")
        page.findViewById<android.view.View>(R.id.btn_update)!!.performClick()
        val user = app.component.userManagerProvider.get()
        val end = System.currentTimeMillis() + 10_000
        // Each pass sleeps 50 ms and idles the looper. After ten seconds without the name, the
        // loop ends and the assertion below reports the old name.
        while (user.getUser().name != "Ana Lopez" && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Ana Lopez", user.getUser().name)
    }
}
