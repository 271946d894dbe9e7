package j9

import android.app.Activity
import android.content.Intent

/** Opens the activity a screen asks for, on top of the current one. */
object ActivityNavigator {
    fun navigate(activity: Activity, destination: Class<out Activity>) {
        activity.startActivity(Intent(activity, destination))
    }
}
