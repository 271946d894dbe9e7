// Stands in for Play's in-app update names (com.google.android.play:app-update): AppUpdateManager (b_2, completeUpdate
// c, startUpdateFlowForResult a), AppUpdateInfo (a_2, updateAvailability a, the options' allowance a(options)) and
// AppUpdateOptions built from an update type and the asset pack deletion flag (u_2).
package rd

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions

class b_2(val manager: AppUpdateManager) {
    fun c() = manager.completeUpdate()

    fun a(info: a_2, activity: Activity, options: AppUpdateOptions): Boolean =
        manager.startUpdateFlowForResult(info.info, activity, options, 0)
}

class a_2(val info: AppUpdateInfo) {
    val a: Int get() = info.updateAvailability()

    fun a(options: AppUpdateOptions): AppUpdateOptions? = options.takeIf { info.isUpdateTypeAllowed(it) }
}

fun u_2(updateType: Int, allowAssetPackDeletion: Boolean): AppUpdateOptions =
    AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(allowAssetPackDeletion).build()
