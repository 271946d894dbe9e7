package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The theme's extra colours, provided by AppTheme; they hold no values of their own. */
class ExtendedColors

/** The theme's extra text styles, provided by AppTheme, with the level it gives them. */
class ExtendedStyles(val level: Int)

object ExtendedColorsProvider {
    val defaultExtendedColors: ProvidableCompositionLocal<ExtendedColors> = staticCompositionLocalOf { ExtendedColors() }
}

object ExtendedStylesProvider {
    val defaultExtendedStyles: ProvidableCompositionLocal<ExtendedStyles> = staticCompositionLocalOf { ExtendedStyles(0) }
}
