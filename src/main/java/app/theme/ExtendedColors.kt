package app.theme

import d1.a4_2

/** The theme's extra colours, provided by AppTheme; they hold no values of their own. */
class ExtendedColors

/** The theme's extra text styles, provided by AppTheme, with the level it gives them. */
class ExtendedStyles(val level: Int)

object ExtendedColorsProvider {
    val defaultExtendedColors: a4_2<ExtendedColors> = a4_2 { ExtendedColors() }
}

object ExtendedStylesProvider {
    val defaultExtendedStyles: a4_2<ExtendedStyles> = a4_2 { ExtendedStyles(0) }
}
