package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.AppFonts
import app.theme.AppTypography
import app.theme.BaseTextStyle
import app.theme.SelmenixColors
import app.theme.fromFamilyWeight
import app.theme.withFontSize
import app.theme.withFontWeight
import app.theme.withPlainStyle

// The app theme's fonts, colours and text styles (package app.theme) under the names the screens import from theme.

/** The body text font (AppFonts: fontFamily). */
val BodyFont: AppFonts get() = AppFonts

/** The screens' palette (LocalAppColors). */
@Composable
@ReadOnlyComposable
fun appColors(): SelmenixColors = app.theme.getColors()

/** The colour behind the status bar of the light screens (the palette's background). */
val Primary20: Color = SelmenixColors().background

val BottomSheetBackground: Color = SelmenixColors().sheetBackground

/** The family at the given weight, as a text style. */
fun appTextStyle(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun fontOf(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun fontStyle(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun TextStyle.weight(weight: FontWeight): TextStyle = withFontWeight(weight)

/** The plain style (no font padding, trimmed line height). */
fun TextStyle.emphasized(): TextStyle = withPlainStyle()

val bodyStyle: TextStyle = AppTypography.bodyStyle

val labelStyle: TextStyle = BaseTextStyle

val ButtonTextStyle: TextStyle = AppTypography.buttonTextStyle

/** Small secondary text (counts, captions): the app font, regular, 12sp. */
val CaptionTextStyle: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.Normal).withFontSize(12.sp)
