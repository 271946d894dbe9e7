/*
 * Sends named events to the AppsFlyer SDK singleton, fetched lazily on first use, without event
 * values.
 */
package account.sync

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker(private val context: Context) {

    private val appsFlyerLazy by lazy { AppsFlyerLib.getInstance() }

    fun trackEvent(trackingEvent: String) {
        appsFlyerLazy.logEvent(context, trackingEvent, null)
    }
}
