package theme

import android.app.Activity
import com.selmenix.squad.R

/**
 * Puts the app theme on an activity; called from onCreate before its content view is inflated.
 */
object ThemeHelper {
    val instance: ThemeHelper get() = this

    fun install(activity: Activity) {
        activity.setTheme(R.style.StartTheme)
    }

    fun applyThemeToActivity(activity: Activity) = install(activity)
}
