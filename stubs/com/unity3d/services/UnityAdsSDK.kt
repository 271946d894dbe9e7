// Stand-in for the obfuscated Unity Ads token hand-off (a = deliver the token to the listener); see UnityAds.kt.
package com.unity3d.services

import com.unity3d.ads.IUnityAdsTokenListener

object UnityAdsSDK {
    @JvmStatic
    fun a(listener: IUnityAdsTokenListener, token: String?) = listener.onUnityAdsTokenReady(token)
}
