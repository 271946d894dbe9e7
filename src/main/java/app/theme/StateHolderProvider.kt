package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

object StateHolderProvider {
    /**
     * A static local, so a newly provided value recomposes everything under its provider.
     */
    val stateHolder = staticCompositionLocalOf { GradientColors() }
}
