/*
 * Internal callbacks for a custom view being shown with a fullscreen callback, or hidden.
 */
package app.youtube.listener

import android.view.View
import app.youtube.fullscreen.FullscreenCallback

internal interface CustomViewListener {
    fun onCustomViewHidden();
    fun onCustomViewShown(view: View, callback: FullscreenCallback)
}
