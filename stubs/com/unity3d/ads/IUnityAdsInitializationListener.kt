// Stand-in for the Unity Ads initialisation listener (see UnityAds.kt).
package com.unity3d.ads

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()

    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}
