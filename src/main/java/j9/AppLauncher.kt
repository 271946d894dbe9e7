package j9

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the store app, or in the browser where no store app is there.
 */
object AppLauncher {
    fun openAppStore(context: Context, activity: Activity, packageName: String) {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        val intent = if (store.resolveActivity(context.packageManager) != null) store
        else Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        activity.startActivity(intent)
    }
}
