package app.avatar.bottomsheet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The given style at a font size of sizeSp. */
fun textStyle(sizeSp: Int, style: TextStyle): TextStyle = style.copy(fontSize = sizeSp.sp)
