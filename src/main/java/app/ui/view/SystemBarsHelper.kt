/*
 * Wraps a window's insets controller so callers can set and read whether the status and navigation
 * bars use the light appearance. The controller is looked up once, at construction, and Appearance
 * keeps it.
 */
package app.ui.view

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The light/dark appearance of a window's status and navigation bars. */
class SystemBarsHelper(view: View, window: Window) {
    val appearance = Appearance(WindowCompat.getInsetsController(window, view))

    class Appearance(private val controller: WindowInsetsControllerCompat) {
        fun setStatusBarLight(light: Boolean) {
            controller.isAppearanceLightStatusBars = light
        }

        // Reads the controller's current flag each time rather than a cached value.
        fun isStatusBarLight(): Boolean = controller.isAppearanceLightStatusBars

        fun setNavigationBarLight(light: Boolean) {
            controller.isAppearanceLightNavigationBars = light
        }

        fun isNavigationBarLight(): Boolean = controller.isAppearanceLightNavigationBars
    }
}
