package util

import android.app.Activity
import androidx.core.content.ContextCompat
import com.selmenix.squad.R

/**
 * Window look of the main screen: the status bar takes the app background colour.
 */
object WindowSetup {
    fun apply(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.start_background)
    }
}
