// Stand-in for the Unity Ads token listener (see UnityAds.kt).
package com.unity3d.ads

fun interface IUnityAdsTokenListener {
    fun onUnityAdsTokenReady(token: String?)
}
