/*
 * Runs one of three deferred actions, chosen by kind, as a Runnable. Each branch casts target to
 * the type that action needs, so a target of the wrong type throws ClassCastException only when
 * run() executes, not when the runnable is built.
 */
package app.ui.view

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation

// kind 0 shows the keyboard, kind 1 sends a hover event, anything else hands the listener to Unity Ads
internal class ViewActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val view = target as View
                // "input_method" is the standard input method service name; flags 0 makes a plain
                // request with no implicit or forced mode.
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }

            1 -> {
                val view = target as View
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
            }

            else -> {
                UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            }
        }
    }
}
