package start

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selmenix.social.App
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Starts MainActivity for a user with a stored token and selects the bottom-navigation tab [tab]. */
fun startMainActivityOnTab(tab: Int): MainActivity {
    (RuntimeEnvironment.getApplication() as App).component.sharedPrefsProvider.get().setUserToken("stored-token")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = tab
    ShadowLooper.idleMainLooper()
    return activity
}
