/*
 * Supplies a remembered SystemBarColorController for the composable's window, and the default
 * transform, which composites a 30% black scrim with the bar colour.
 */
package app.ui.systembar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.graphics.paint.Color2
import app.graphics.paint.ColorUtils
import androidx.compose.ui.window.DialogWindowProvider as WindowOwner
import androidx.compose.ui.graphics.colorspace.ColorSpaces

@Composable
fun rememberSystemBarController(): SystemBarColorController {
    val view = LocalView.current
    // A dialog's view parent provides its own window; otherwise the context chain is searched for
    // an Activity.
    val window = (view.parent as? WindowOwner)?.window ?: view.context.findWindow()
    // Keyed on view and window, so a new controller is built when either one changes.
    return remember(view, window) {
        SystemBarColorController(view, window)
    }
}

val ScrimColor = ColorUtils.colorOf(0f, 0f, 0f, 0.3f, ColorSpaces.Srgb)

val TransformToLight = fun(color: Color2): Color2 {
    return Color2(ColorUtils.compositeOver(ScrimColor, color.value))
}

/**
 * Activity is checked before ContextWrapper because an Activity is itself a wrapper; a chain
 * ending in a plain Context gives null.
 */
private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}
