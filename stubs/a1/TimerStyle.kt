// Stand-in for Compose material's ripple theme names: ApplicationComponent (RippleTheme: default colour and ripple
// alphas, as the real RippleAlpha) and LocalTimerStyle (LocalRippleTheme). Compose 1.8 forbids RippleTheme and
// LocalRippleTheme (deprecated at ERROR level), so the theme is held in a composition local of its own.
package a1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

interface ApplicationComponent {
    @Composable
    fun defaultColor(): Color

    @Composable
    fun rippleAlpha(): RippleAlpha
}

val LocalTimerStyle = staticCompositionLocalOf<ApplicationComponent?> { null }
