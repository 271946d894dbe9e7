/*
 * Supplies the timer ApplicationComponent values: an unspecified default color and a ripple whose
 * four alpha values are all zero.
 */
package app.ui.timer

import a1.ApplicationComponent
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DefaultTimerStyle : ApplicationComponent {

    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
