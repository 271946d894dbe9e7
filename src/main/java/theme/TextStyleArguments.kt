package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily

/** The font family at the given weight, as a text style. */
fun WithFontWeight(textStyle: FontFamily, fontWeight: FontWeight): TextStyle = app.theme.withFontWeight(textStyle, fontWeight)

/** The style at the given font size. */
fun WithFontSize(textStyle: TextStyle, fontSize: TextUnit): TextStyle = app.theme.withFontSize(textStyle, fontSize)

/** The style in the given colour. */
fun WithColorArguments(textStyle: TextStyle, color: Color): TextStyle = app.theme.withColor(textStyle, color)

/** The style of a section title: the app font, semi-bold, 20sp. */
val SectionTitleTextStyle: TextStyle = app.theme.withFontSize(app.theme.textStyle(AppFontFamily, FontWeight.SemiBold), 20.sp)
