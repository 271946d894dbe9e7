package app.theme

import d1.e1_2
import androidx.compose.ui.text.font.FontFamily

object AppFontFamilyLocal {
    /**
     * Both entries in AppTextStyles read this field, so changing it changes the font for both
     * styles.
     */
    val appFontFamily: FontFamily = AppFonts.roobertFontFamily

    private val LocalFontDefaults = e1_2 { FontDefaults }

    /** The app font as the screens name it here. */
    @get:JvmName("getAppFontFamilyByName")
    val AppFontFamily: androidx.compose.ui.text.font.FontFamily get() = app.theme.AppFontFamily
}
