package app.theme

import androidx.compose.ui.text.font.FontFamily

/** The display font (Gravity), as the recap headline names it. */
object DisplayFonts {
    val family: FontFamily get() = AppFonts.gravityFontFamily
}

/** The body font (Roobert), as the recap texts name it. */
object BodyFonts {
    val family: FontFamily get() = AppFonts.roobertFontFamily
}

/** The secondary font beside the body font: Gravity, the app's other face, as the offer badge names it. */
object SecondaryFonts {
    val family: FontFamily get() = AppFonts.gravityFontFamily
}
