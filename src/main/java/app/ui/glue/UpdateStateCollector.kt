/*
 * Collects AppUpdateInfo values and starts the Play in-app update flow on the activity for each
 * item whose availability is 2 or 3. Collection runs only while the activity is at least RESUMED,
 * is cancelled below that state and starts over on each resume.
 */
package app.ui.glue

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.selmenix.social.ui.MainActivity
import kotlinx.coroutines.flow.Flow

class UpdateStateCollector(
    private val updateFlow: Flow<AppUpdateInfo>,
    private val appUpdateManager: AppUpdateManager,
    private val activity: MainActivity
) {
    suspend fun collect() {
        // repeatOnLifecycle returns only once the lifecycle is destroyed, so collect() keeps its
        // calling coroutine suspended for the activity's whole life.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            updateFlow.collect { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == 2 ||
                    appUpdateInfo.updateAvailability() == 3
                ) {
                    // Update type 0 when the info allows it, type 1 otherwise
                    val updateType = if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(false).build())) 0 else 1
                    val appUpdateOptions = AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(false).build()
                    // The update flow is launched with the activity as host and request code 0,
                    // using the same asset-pack setting as the check above.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, appUpdateOptions, 0)
                }
            }
        }
    }

}
