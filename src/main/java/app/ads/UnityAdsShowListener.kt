/*
 * Turns the Unity Ads show callbacks into an AdsLoadState for a suspended coroutine. Show start
 * emits an ad-available event for the request but does not resume the coroutine. Clicks are only
 * logged. The coroutine resumes on completion or failure.
 */
package app.ads

import ad.WatchAd
import app.log.AppLog
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UnityAdsShowListener(
    private val continuation: Continuation<AdsLoadState>,
    private val owner: AdsRepository,
    private val request: AdsRepository.ShowAdsRequest,
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
        AppLog.forest.w("Unity Ads failed to show ad for $placementId with error: [$error] $message")
        // No event is emitted on this path, and the caller gets only the message from the SDK.
        continuation.resumeWithException(Exception(message))
    }

    override fun onUnityAdsShowStart(placementId: String) {
        owner.events.emit(WatchAd(adAvailable = true, placementId, owner.requestId(request)))
        AppLog.forest.d("Unity Ads show start: $placementId")
    }

    override fun onUnityAdsShowClick(placementId: String) {
        AppLog.forest.d("Unity Ads show click: $placementId")
    }

    override fun onUnityAdsShowComplete(
        placementId: String,
        state: UnityAds.UnityAdsShowCompletionState,
    ) {
        AppLog.forest.d("Unity Ads show complete: $placementId")
        // SKIPPED maps to Skipped, and every other completion state maps to Completed.
        continuation.resume(
            value = if (state == UnityAds.UnityAdsShowCompletionState.SKIPPED) {
                AdsLoadState.Skipped
            } else {
                AdsLoadState.Completed
            },
        )
    }
}
