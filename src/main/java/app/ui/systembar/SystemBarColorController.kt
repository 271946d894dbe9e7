/*
 * Sets status and navigation bar colours on a window and asks a SystemBarsHelper for light or dark
 * bar icons. When dark icons are asked for but the helper does not report light bars afterwards,
 * or there is no helper, the colour first goes through the given transform. With a null window
 * nothing is set.
 */
package app.ui.systembar

import android.os.Build
import android.view.View
import android.view.Window
import app.graphics.paint.Color2
import app.graphics.paint.ColorUtils
import app.ui.view.SystemBarsHelper

class SystemBarColorController(view: View, window: Window?) : SystemBarColorSetter {
    val window = window
    val systemBarsHelper = window?.let { SystemBarsHelper(view, window) }

    override fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (Color2) -> Color2,
    ) {
        // This is set first because the check below reads the appearance back.
        systemBarsHelper?.appearance?.setStatusBarLight(darkIcons)
        // For example, darkIcons true with a false readback gives the transformed colour, while
        // darkIcons false keeps color as given.
        window?.setStatusBarColor(
            ColorUtils.toArgb(
                if (darkIcons && !(systemBarsHelper != null && systemBarsHelper.appearance.isStatusBarLight())) {
                    transformColorForLightContent(Color2(color)).value.toLong()
                } else {
                    color
                }
            )
        )

    }

    override fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color2) -> Color2,
    ) {
        systemBarsHelper?.appearance?.setNavigationBarLight(darkIcons)
        // isNavigationBarContrastEnforced exists only from Android Q, so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }
        window?.navigationBarColor =
            ColorUtils.toArgb(
                if (darkIcons && !(systemBarsHelper != null && systemBarsHelper.appearance.isNavigationBarLight())) {
                    transformColorForLightContent(Color2(color)).value.toLong()
                } else {
                    color
                }
            )
    }
}
