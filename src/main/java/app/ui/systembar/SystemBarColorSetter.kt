/*
 * Declares setters for status and navigation bar colours that take a packed colour Long and, by
 * default, enforce navigation-bar contrast and use TransformToLight. Overloads taking a Compose
 * Color or a Color2 forward its value as a Long with those defaults. The companion forwards to an
 * owner's instance methods.
 */
package app.ui.systembar

import app.graphics.paint.Color2

interface SystemBarColorSetter {
    fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (Color2) -> Color2 = TransformToLight
    )

    /** [setStatusBarColor] with a Compose colour (its packed value is the Long above). */
    fun setStatusBarColor(color: androidx.compose.ui.graphics.Color, darkIcons: Boolean) =
        setStatusBarColor(color.value.toLong(), darkIcons)

    fun setNavigationBarColor(
        color: Long,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color2) -> Color2 = TransformToLight
    )

    fun setSystemBarsColor(
        color: Long,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color2) -> Color2 = TransformToLight
    ) {
        // The status bar is set first, then the navigation bar, both with the same colour and
        // transform.
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(
            color,
            darkIcons,
            navigationBarContrastEnforced,
            transformColorForLightContent
        )
    }

    // The calls with the default transform, taking the colour as a Color2.

    fun setStatusBarColorDefault(color: Color2, darkIcons: Boolean) = setStatusBarColor(color.value.toLong(), darkIcons)

    /**
     * Contrast enforcement also stays at its default of true here.
     */
    fun setNavigationBarColorDefault(color: Color2, darkIcons: Boolean) = setNavigationBarColor(color.value.toLong(), darkIcons)

    fun setSystemBarsColorDefault(color: Color2, darkIcons: Boolean) = setSystemBarsColor(color.value.toLong(), darkIcons)

    companion object {
        // Each companion function calls the owner's instance method unchanged, so whatever
        // override the owner has is what runs.
        fun setStatusBarColorDefault(owner: SystemBarColorSetter, color: Color2, darkIcons: Boolean) =
            owner.setStatusBarColorDefault(color, darkIcons)

        fun setSystemBarsColorDefault(owner: SystemBarColorSetter, color: Color2, darkIcons: Boolean) =
            owner.setSystemBarsColorDefault(color, darkIcons)
    }
}
