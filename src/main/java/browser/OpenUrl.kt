package browser

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser (or the app that handles it). */
fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
