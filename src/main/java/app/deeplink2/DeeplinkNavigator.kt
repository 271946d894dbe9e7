/*
 * Opens a link string. Matched in-app links are emitted to the manual provider's flow from a
 * launched coroutine, and other links start an activity through the app context.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.launch
import app.log.AppLog

class DeeplinkNavigator(val appContext: Context, val manualDeeplinkProvider: ManualDeeplinkProvider) {

    companion object {

        // In-app destinations go to the manual provider; any other link is opened as a VIEW intent.
        fun open(navigator: DeeplinkNavigator, string: String?) {
            // A null link does nothing.
            if (string == null) return

            // This is a substring test, so the text may appear anywhere in the link.
            if (string.contains("sampleapp://destination")) {

                val manualProvider = navigator.manualDeeplinkProvider
                // The loop does not stop at the first hit. If two matchers accept the link, both
                // results are emitted.
                for (handler in manualProvider.matchers) {
                    val dest = handler.match(string)
                    if (dest != null) {
                        AppLog.forest.setExplicitTag("ManualDeeplinkProvider")
                        AppLog.forest.verbose("deeplink value handle -> $dest")

                        // Emit can suspend, so it runs in a launched coroutine instead of this
                        // plain function.
                        manualProvider.launchScope.launch {
                            manualProvider.deeplinkFlow.emit(dest)
                        }
                    }
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(string)
                // NEW_TASK is needed when starting an activity from a non-activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                navigator.appContext.startActivity(intent)
            }
        }

    }
}
