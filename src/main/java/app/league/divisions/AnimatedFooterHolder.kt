/*
 * Supplies one composable lambda, run inside an AnimatedVisibilityScope, that draws a 48 dp
 * PassDividerBar with a fixed background color and a border thickness of 4.
 */
package app.league.divisions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.PassDividerBar
import app.graphics.paint.ColorUtils

/** Holds the shared content shown inside the footer's animated visibility. */
object AnimatedFooterHolder {

    /**
     * Stored as a property, so every caller gets the same lambda instance.
     */
    val footerAnimation: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        PassDividerBar.Bar(
            modifier = Modifier
                .height(48.dp),
            backgroundColor = ColorUtils.fromLong(0xFFF56258),
            borderThickness = 4
        )
    }
}
