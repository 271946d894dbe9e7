// Stands in for Compose UI's ResourceFont builder Font(resId, weight, style) under its short name (a), the style given
// as its int value (Normal 0, Italic 1).
package s

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object a_2 {
    fun a(resId: Int, weight: FontWeight, style: Int = 0): Font = Font(resId, weight, FontStyle(style))
}
