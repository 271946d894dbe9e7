/*
 * When the token task completes, stores its result in shared preferences under the key FCM_TOKEN.
 */
package app.home

import com.selmenix.features.home.ui.HomeViewModel
import app.tasks.OnCompleteListener
import app.tasks.UpdateFlow
import app.log.AppLog

class FcmTokenCompleteListener(
    private val homeViewModel: HomeViewModel,
) : OnCompleteListener<String> {
    override fun onComplete(task: UpdateFlow<String>) {
        runCatching {
            AppLog.Forest.tag("NOTIF_DEBUG").d("get firebase token")
            // A failed task or a null result throws inside runCatching, so onSuccess is skipped
            // and nothing is written; the failure is not handled further.
            if (task.isSuccessful() && task.getResult() != null) {
                task.getResult()
            } else {
                throw Exception("Failed to get firebase token")
            }
        }
            .onSuccess { token -> homeViewModel.sharedPrefs.prefs.edit().putString("FCM_TOKEN", token).apply() }
    }
}
