// Stands in for Compose's TextStyle: the real type, and its constructor as called with positional arguments and a
// $default mask (color as a Color or its packed Long, fontSize, fontWeight, fontStyle, fontFamily, then arguments that
// the callers leave out).
package r2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

typealias l0_2 = TextStyle

fun l0_2(
    color: Any, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
    a: Any?, b: Any?, c: Int, d: Any?, e: Any?, mask: Int
): TextStyle = TextStyle(
    color = if ((mask and 1) != 0) Color.Unspecified else color as? Color ?: Color((color as Number).toLong().toULong()),
    fontSize = if ((mask and 2) != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if ((mask and 4) != 0) null else fontWeight,
    fontStyle = if ((mask and 8) != 0) null else fontStyle,
    fontFamily = if ((mask and 32) != 0) null else fontFamily,
)
