// Stand-in for the obfuscated Unity Ads token request (a = answer the listener); never initialised, so no token.
package com.unity3d.services.ads

import com.unity3d.ads.IUnityAdsTokenListener

object UnityAdsImplementation {
    @JvmStatic
    fun a(listener: IUnityAdsTokenListener) = listener.onUnityAdsTokenReady(null)
}
