/*
 * Defines the app's font family from eight Roobert font resources, each bound to a weight and, for
 * two of them, to italic, plus a base text style that uses it. The remaining functions are
 * one-line forwarders to fromFamilyWeight, withFontSize and similar helpers, so call sites written
 * in different forms build the same styles.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R

/** The app font (Roobert), one file per weight, as AppFonts.roobertFontFamily lists them. */
val AppFontFamily: FontFamily = FontFamily(
    Font(R.font.roobert_light, FontWeight.Light),
    Font(R.font.roobert_regular, FontWeight.Normal),
    Font(R.font.roobert_medium, FontWeight.Medium),
    Font(R.font.roobert_semi_bold, FontWeight.SemiBold),
    Font(R.font.roobert_bold, FontWeight.Bold),
    Font(R.font.roobert_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.roobert_heavy, FontWeight.ExtraBold),
    Font(R.font.roobert_heavy_italic, FontWeight.ExtraBold, FontStyle.Italic),
)

/** The base style of the app's texts: the app font, nothing else set. */
val BaseTextStyle: TextStyle = TextStyle(fontFamily = AppFontFamily)

// The other forms in which the screens call the style helpers of TextStyleModifiersKt.

fun FontFamily.fromFamilyWeight(fontWeight: FontWeight): TextStyle = fromFamilyWeight(this, fontWeight)

fun FontFamily.withFontWeight(weight: FontWeight): TextStyle = fromFamilyWeight(this, weight)

/**
 * Without this name, withFontWeight(family, weight) would clash on the JVM with
 * FontFamily.withFontWeight, whose receiver compiles to the first parameter.
 */
@JvmName("withFontWeightOf")
fun withFontWeight(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun FontFamily.toTextStyle(weight: FontWeight): TextStyle = fromFamilyWeight(this, weight)

fun FontFamily.textStyle(weight: FontWeight): TextStyle = fromFamilyWeight(this, weight)

/**
 * textStyle is overloaded by parameter type: a TextUnit builds a style from a size, a FontWeight
 * from a weight.
 */
fun FontFamily.textStyle(sizeSp: TextUnit): TextStyle = createStyle(this, sizeSp)

@JvmName("textStyleOfFamily")
fun textStyle(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun textStyleOf(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun fontStyle(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun createStyle(family: FontFamily, weight: FontWeight): TextStyle = fromFamilyWeight(family, weight)

fun TextStyle.withWeight(weight: FontWeight): TextStyle = withFontWeight(weight)

fun TextStyle.withSize(sizeSp: TextUnit): TextStyle = withFontSize(sizeSp)

/**
 * The Int overloads convert with .sp, so withSize(14) gives the same style as withSize(14.sp).
 */
fun TextStyle.withSize(sizeSp: Int): TextStyle = withFontSize(sizeSp.sp)

fun TextStyle.withFontSize(sizeSp: Int): TextStyle = withFontSize(sizeSp.sp)

fun withFontSize(style: TextStyle, sizeSp: TextUnit): TextStyle = style.withFontSize(sizeSp)

fun withFontSize(sizeSp: Int, style: TextStyle): TextStyle = style.withFontSize(sizeSp.sp)

/**
 * A plain two-parameter function cannot be called with receiver syntax, so style.withColor(color)
 * resolves to a TextStyle extension, not back to this function.
 */
fun withColor(style: TextStyle, color: Color): TextStyle = style.withColor(color)

/**
 * The call with two arguments cannot match this one-argument extension, so it goes to the
 * two-parameter withTextAlign with this style, not back into itself.
 */
fun TextStyle.withTextAlign(align: TextAlign): TextStyle = withTextAlign(align, this)

/** withPlainStyle with the font size in sp. */
fun TextStyle.withPlainStyle(sizeSp: Int): TextStyle = withPlainStyle().withFontSize(sizeSp.sp)
