/*
 * Returns the status bar height in dp as a plain Float, taken as the top of the window's visible
 * display frame.
 */
package app.ui.transition

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.viewmodel.flow.findActivity

@Composable
fun getStatusBarHeight(): Float {
    // Throws NullPointerException when no Activity is found.
    val context = findActivity()!!
    val density = LocalDensity.current
    // Computed once and kept across recompositions, so later changes to the window frame are not
    // seen.
    val statusBarHeight = remember {
        var rect = Rect()
        val decorView = context.window.decorView
        decorView.getWindowVisibleDisplayFrame(rect)
        val statusBarHeightPx = rect.top
        val statusBarHeightDp = with(density) { statusBarHeightPx.toDp() }
        statusBarHeightDp
    }
    return statusBarHeight.value
}
