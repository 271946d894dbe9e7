/*
 * Watches in-app update install states. When status 11 arrives, it shows an indefinite Snackbar on
 * the activity's root view, and the Snackbar's RESTART action hands the same AppUpdateManager to
 * RestartClickListener. Other statuses are ignored, and the message depends on the default
 * locale's country.
 */
package app.ui.glue

import android.view.View
import app.ui4.LocaleOption
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.selmenix.social.ui.MainActivity
import java.util.Locale

class UpdateSnackbarListener(private val appUpdateManager: AppUpdateManager, private val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded and is waiting for a restart
        if (state.installStatus() == 11) {
            // The !! throws if the activity has no content view, so this listener must fire only
            // after setContentView.
            val rootView = activity.findViewById<View>(android.R.id.content)!!.rootView

            // The country is matched case-insensitively against each LocaleOption code, skipping
            // empty codes; e.g. "fr" matches a code "FR", and no match falls back to
            // LocaleOption.Other.
            val titleForRestartSnackbar: String = Locale.getDefault().country.let { countryCode ->
                LocaleOption.values()
                    .firstOrNull { it.code.isNotEmpty() && countryCode.equals(it.code, ignoreCase = true) } ?: LocaleOption.Other
            }.let { locale ->
                when (locale) {
                    LocaleOption.FR -> "La mise a jour est pr\u00eate."
                    else -> "An update has just been downloaded."
                }
            }


            // LENGTH_INDEFINITE keeps the bar shown until it is dismissed or RESTART is tapped.
            Snackbar.make(rootView, titleForRestartSnackbar, Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", RestartClickListener(appUpdateManager))
                .show()
        }
    }
}
