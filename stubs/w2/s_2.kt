// Stands in for androidx.compose.ui.text.font.FontFamily and its FontFamily(vararg Font) factory.
package w2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

typealias s_2 = FontFamily

fun s_2(vararg fonts: Font): FontFamily = FontFamily(*fonts)

fun s_2(fonts: List<Font>): FontFamily = FontFamily(fonts)
