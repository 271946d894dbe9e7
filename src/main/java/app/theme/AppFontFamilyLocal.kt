package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

object AppFontFamilyLocal {
    /**
     * Both entries in AppTextStyles read this field, so changing it changes the font for both
     * styles.
     */
    val appFontFamily: FontFamily = AppFonts.roobertFontFamily

    private val LocalFontDefaults = staticCompositionLocalOf { FontDefaults }

    /** The app font as the screens name it here. */
    @get:JvmName("getAppFontFamilyByName")
    val AppFontFamily: androidx.compose.ui.text.font.FontFamily get() = app.theme.AppFontFamily
}
