package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Arguments are positional, so their order must follow Colors' parameter list exactly.
 */
val darkColors: Colors = Colors(
    Color(0xFFBB86FC),
    Color(0xFF3700B3),
    Color(0xFF03DAC6),
    Color(0xFF03DAC6),
    backgroundColor,
    Color(0xFF121212),
    errorColor,
    Color.Black,
    Color.Black,
    Color.White,
    Color.White,
    Color.Black,
    false
)

/**
 * Only background and error are set; every other slot keeps Material's lightColors defaults.
 */
val lightColors: Colors = androidx.compose.material.lightColors(
    background = backgroundColor,
    error = errorColor
)

// Dark mode follows the night bits of the current configuration's uiMode.
@Composable
fun AppTheme(darkTheme: Boolean = (LocalConfiguration.current.uiMode and 48) == 32, content: @Composable () -> Unit) {
    val colors = if (darkTheme) darkColors else lightColors
    // Both branches of each if build identical objects, so darkTheme changes only the palette.
    CompositionLocalProvider(
        ExtendedColorsProvider.defaultExtendedColors provides (if (darkTheme) ExtendedColors() else ExtendedColors()),
        ExtendedStylesProvider.defaultExtendedStyles provides (if (darkTheme) ExtendedStyles(0) else ExtendedStyles(0)),
        ShadowColorsProvider.defaultShadowColors provides (if (darkTheme) ShadowColors() else ShadowColors())
    ) {
        MaterialTheme(colors, content = content)
    }
}
