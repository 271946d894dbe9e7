/*
 * Tapping the bound view calls completeUpdate on the AppUpdateManager to finish a downloaded
 * in-app update; the clicked view is ignored.
 */
package app.ui.glue

import android.view.View
import com.google.android.play.core.appupdate.AppUpdateManager

class RestartClickListener(private val appUpdateManager: AppUpdateManager) : View.OnClickListener {

    override fun onClick(v: View?) {
        appUpdateManager.completeUpdate()
    }
}
