package app.ui.view

import android.view.Window
import androidx.core.view.WindowCompat

/** How the activities lay their window out under the system bars, and the bars' appearance. */
object WindowStyler {
    /** With false the content is drawn behind the system bars (edge to edge). */
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    fun style(window: Window, decorFitsSystemWindows: Boolean) = setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    /** Light bars take dark icons; dark bars (false) take light ones. */
    fun configure(window: Window, isAppearanceLight: Boolean) =
        SystemBarsHelper(window.decorView, window).appearance.setStatusBarLight(isAppearanceLight)
}
