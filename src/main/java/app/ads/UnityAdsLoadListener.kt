/*
 * Turns the Unity Ads load callbacks into the result of a suspended coroutine. Success resumes the
 * coroutine with Unit. Failure emits an ad-unavailable event for the request and then resumes the
 * coroutine with an exception.
 */
package app.ads

import ad.WatchAd
import app.log.AppLog
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UnityAdsLoadListener(
    private val continuation: Continuation<Unit>,
    private val owner: AdsRepository,
    private val request: AdsRepository.ShowAdsRequest,
) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        AppLog.forest.i("onUnityAdsAdLoaded: $placementId")
        continuation.resume(Unit)
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String,
        error: UnityAds.UnityAdsLoadError,
        message: String,
    ) {
        AppLog.forest.w("onUnityAdsFailedToLoad: $placementId, $error, $message")
        // The event is emitted before the exception, so subscribers to owner.events learn of the
        // failure whatever the caller does with the exception.
        owner.events.emit(WatchAd(adAvailable = false, placementId, owner.requestId(request)))
        continuation.resumeWithException(Exception(message))
    }
}
