package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens a link in the browser or the app that handles it; a region with no such link opens nothing. */
object UrlOpener {
    fun open(activity: Activity, url: String?) {
        if (url.isNullOrEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
