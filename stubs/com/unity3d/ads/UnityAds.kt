// Stand-in for the Unity Ads SDK (not served by Maven Central): ads are not rebuilt. It never initialises,
// never loads and never shows; each call answers through the listener's failure callback.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

object UnityAds {
    private const val UNAVAILABLE = "Unity Ads is not available in this build"

    @JvmStatic
    fun isInitialized(): Boolean = false

    @JvmStatic
    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener?) {
        listener?.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, UNAVAILABLE)
    }

    @JvmStatic
    fun load(placementId: String, listener: IUnityAdsLoadListener?) {
        listener?.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, UNAVAILABLE)
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener?) {
        listener?.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, UNAVAILABLE)
    }

    enum class UnityAdsInitializationError { INTERNAL_ERROR }

    enum class UnityAdsLoadError { INITIALIZE_FAILED }

    enum class UnityAdsShowError { NOT_INITIALIZED }

    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
