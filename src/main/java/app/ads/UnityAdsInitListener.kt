/*
 * Logs the result of Unity Ads initialization, at info level on success and as a warning on
 * failure; nothing else is changed.
 */
package app.ads

import app.log.AppLog
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitListener :
    IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        AppLog.forest.i("onInitializationComplete")
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        AppLog.forest.w("onInitializationFailed: $error, $message")
    }
}
