package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The bold title style of the sheets, in the app's font family. */
val BrockmannBold: TextStyle = fromFamilyWeight(AppFontFamily, FontWeight.Bold)

/** Heading 5 size (18sp) for a title style. */
fun TextStyle.h5(): TextStyle = withFontSize(18.sp)

/** A label's style: the given style laid out plain, without font padding and with the line height trimmed. */
fun asLabel(style: TextStyle): TextStyle = style.withPlainStyle()
