package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import d1.a4_2

object AppColorsLocal {
    /**
     * With no provided value, reads get a new AppColors from this factory. Because equals compares
     * values, such instances compare equal.
     */
    val LocalAppColors: a4_2<AppColors> = a4_2 { AppColors() }

    /** The theme's colours as the screens read them here: those that AppTheme's LocalAppColors provides. */
    val current: SelmenixColors
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppColors.current
}
