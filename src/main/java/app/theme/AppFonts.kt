package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.selmenix.squad.R

/**
 * Each weight appears once per family except roobert_heavy_italic, which shares weight ExtraBold with
 * roobert_heavy and differs only by its italic style. Gravity puts its four width cuts on
 * weights ExtraLight, Light, Normal and ExtraBold.
 */
object AppFonts {
    /** The app font (Roobert), as the screens name it. */
    val fontFamily: FontFamily get() = roobertFontFamily

    /** The main text font (Roobert), as the account and offer screens name it. */
    val main: FontFamily get() = roobertFontFamily

    /** The regular text font (Roobert), as the friend request card names it. */
    val regular: FontFamily get() = roobertFontFamily

    /** The display font (Gravity) of the recap headline. */
    val popFont: FontFamily get() = gravityFontFamily

    /** The tutorial's fonts: its titles in the display font, its texts and buttons in the app font. */
    val titleFont: FontFamily get() = gravityFontFamily
    val descriptionFont: FontFamily get() = roobertFontFamily
    val buttonFont: FontFamily get() = roobertFontFamily

    // Roobert font family
    val roobertFontFamily: FontFamily = FontFamily(
        listOf(
            Font(R.font.roobert_light, FontWeight.Light),
            Font(R.font.roobert_regular, FontWeight.Normal),
            Font(R.font.roobert_medium, FontWeight.Medium),
            Font(R.font.roobert_semi_bold, FontWeight.SemiBold),
            Font(R.font.roobert_bold, FontWeight.Bold),
            Font(R.font.roobert_heavy, FontWeight.ExtraBold),
            Font(R.font.roobert_heavy_italic, FontWeight.ExtraBold, FontStyle.Italic)
        )
    )

    // Ekmodena Mono font family
    val ekmodenaMonoFontFamily: FontFamily = FontFamily(
        listOf(
            Font(R.font.ekmodena_mono_light, FontWeight.Light),
            Font(R.font.ekmodena_mono_regular, FontWeight.Normal),
            Font(R.font.ekmodena_mono_medium, FontWeight.Medium),
            Font(R.font.ekmodena_mono_bold, FontWeight.Bold),
            Font(R.font.ekmodena_mono_heavy, FontWeight.ExtraBold)
        )
    )

    // ABC Gravity font family
    val gravityFontFamily: FontFamily = FontFamily(
        listOf(
            Font(R.font.abc_gravity_compress, FontWeight.ExtraLight),
            Font(R.font.abc_semi_condensed, FontWeight.Light),
            Font(R.font.abc_gravity_normal, FontWeight.Normal),
            Font(R.font.abc_gravity_x_compressed, FontWeight.ExtraBold)
        )
    )

    // Italic variants for Gravity
    val gravityItalicFontFamily: FontFamily = FontFamily(
        listOf(
            Font(R.font.abc_gravity_expanded_italic, FontWeight.ExtraBold),
            Font(R.font.abc_gravity_condensed_italic, FontWeight.Light)
        )
    )
}
