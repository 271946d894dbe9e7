package app.theme

import com.selmenix.squad.R
import s.a_2
import w2.*
import w2.s_2

/**
 * Each weight appears once per family except roobert_heavy_italic, which shares weight w with
 * roobert_heavy and differs only by the extra argument 1. Gravity puts its four width cuts on
 * weights q, r, s and w.
 */
object AppFonts {
    /** The app font (Roobert), as the screens name it. */
    val fontFamily: s_2 get() = roobertFontFamily

    /** The main text font (Roobert), as the account and offer screens name it. */
    val main: s_2 get() = roobertFontFamily

    /** The regular text font (Roobert), as the friend request card names it. */
    val regular: s_2 get() = roobertFontFamily

    /** The display font (Gravity) of the recap headline. */
    val popFont: s_2 get() = gravityFontFamily

    /** The tutorial's fonts: its titles in the display font, its texts and buttons in the app font. */
    val titleFont: s_2 get() = gravityFontFamily
    val descriptionFont: s_2 get() = roobertFontFamily
    val buttonFont: s_2 get() = roobertFontFamily

    // Roobert font family
    val roobertFontFamily: s_2 = s_2(
        listOf(
            a_2.a(R.font.roobert_light, FontWeight.r),
            a_2.a(R.font.roobert_regular, FontWeight.s),
            a_2.a(R.font.roobert_medium, FontWeight.t),
            a_2.a(R.font.roobert_semi_bold, FontWeight.u),
            a_2.a(R.font.roobert_bold, FontWeight.v),
            a_2.a(R.font.roobert_heavy, FontWeight.w),
            a_2.a(R.font.roobert_heavy_italic, FontWeight.w, 1)
        )
    )

    // Ekmodena Mono font family
    val ekmodenaMonoFontFamily: s_2 = s_2(
        listOf(
            a_2.a(R.font.ekmodena_mono_light, FontWeight.r),
            a_2.a(R.font.ekmodena_mono_regular, FontWeight.s),
            a_2.a(R.font.ekmodena_mono_medium, FontWeight.t),
            a_2.a(R.font.ekmodena_mono_bold, FontWeight.v),
            a_2.a(R.font.ekmodena_mono_heavy, FontWeight.w)
        )
    )

    // ABC Gravity font family
    val gravityFontFamily: s_2 = s_2(
        listOf(
            a_2.a(R.font.abc_gravity_compress, FontWeight.q),
            a_2.a(R.font.abc_semi_condensed, FontWeight.r),
            a_2.a(R.font.abc_gravity_normal, FontWeight.s),
            a_2.a(R.font.abc_gravity_x_compressed, FontWeight.w)
        )
    )

    // Italic variants for Gravity
    val gravityItalicFontFamily: s_2 = s_2(
        listOf(
            a_2.a(R.font.abc_gravity_expanded_italic, FontWeight.w),
            a_2.a(R.font.abc_gravity_condensed_italic, FontWeight.r)
        )
    )
}
