package app.ads

import ad.RewardedVideoPlacement
import android.app.Activity
import app.log.AppLog
import app.logging.Analytics
import com.unity3d.ads.UnityAds
import kotlin.coroutines.suspendCoroutine

/**
 * Loads, then shows, a rewarded Unity ad for one placement (the ad type's name), and reports each
 * start or load failure as a watch-ad event. Unity Ads itself is a stand-in here (stubs/com/unity3d).
 */
class AdsRepository {
    enum class AdsType { AdsCoins, CardPack }

    class ShowAdsRequest(val adsType: AdsType)

    val events = Analytics.TrackingEventListener()

    fun requestId(request: ShowAdsRequest) = RewardedVideoPlacement(request.adsType.name)

    suspend fun loadAd(activity: Activity, adsType: AdsType): AdsLoadState {
        val request = ShowAdsRequest(adsType)
        return try {
            suspendCoroutine<Unit> { UnityAds.load(adsType.name, UnityAdsLoadListener(it, this, request)) }
            suspendCoroutine { UnityAds.show(activity, adsType.name, UnityAdsShowListener(it, this, request)) }
        } catch (e: Exception) {
            AppLog.forest.w("ad ${adsType.name} not shown: ${e.message}")
            AdsLoadState.Failed
        }
    }
}
