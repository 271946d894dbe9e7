/*
 * Runs one of two actions chosen by kind: kind 0 writes an animator's value into a TextView, and
 * any other kind passes target and payload to UnityAdsSDK.a.
 */
package app.ui4

import android.animation.ValueAnimator
import android.widget.TextView
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.UnityAdsSDK

class TaggedRunnable(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // The value is read when this runs, not when it was posted.
            0 -> (target as TextView).text = (payload as ValueAnimator).animatedValue.toString()
            else -> UnityAdsSDK.a(target as IUnityAdsTokenListener, payload as String)
        }
    }
}
