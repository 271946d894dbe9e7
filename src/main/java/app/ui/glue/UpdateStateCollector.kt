package app.ui.glue

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selmenix.social.ui.MainActivity
import kotlinx.coroutines.flow.Flow

class UpdateStateCollector(
    private val updateFlow: Flow<rd.a_2>,
    private val appUpdateManager: rd.b_2,
    private val activity: MainActivity
) {
    suspend fun collect() {
        // Collects only while resumed; cancelled on pause and restarted on each resume.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            updateFlow.collect { appUpdateInfo ->
                if (appUpdateInfo.a == 2 ||
                    appUpdateInfo.a == 3
                ) {
                    // Update type 0 when the info gives nothing back for it, type 1 otherwise
                    val updateType = if (appUpdateInfo.a(rd.u_2(0, false)) != null) 0 else 1
                    // The second argument stays false in both the probe and the real request.
                    val appUpdateOptions = rd.u_2(updateType, false)
                    appUpdateManager.a(appUpdateInfo, activity, appUpdateOptions)
                }
            }
        }
    }

}
