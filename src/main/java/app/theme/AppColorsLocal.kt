package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object AppColorsLocal {
    /**
     * With no provided value, reads get a new AppColors from this factory. Because equals compares
     * values, such instances compare equal.
     */
    val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors() }

    /** The theme's colours as the screens read them here: those that AppTheme's LocalAppColors provides. */
    val current: SelmenixColors
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppColors.current
}
