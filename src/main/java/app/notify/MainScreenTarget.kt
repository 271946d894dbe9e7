package app.notify

import android.content.Context
import android.content.Intent
import kotlinx.parcelize.Parcelize

/** A local notification that opens the app (the weekly diamonds and daily deal reminders). */
@Parcelize
object MainScreenTarget : NotificationTarget

class MainScreenIntentFactory(val appContext: Context) : NotificationIntentFactory {
    override fun toIntent(target: NotificationTarget): Intent? =
        if (target is MainScreenTarget) appContext.packageManager.getLaunchIntentForPackage(appContext.packageName) else null
}
