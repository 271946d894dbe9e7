/*
 * Bundles a text style with the outline's color and width, so one value can configure an outlined
 * text.
 */
package app.animation2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The OutlinedText overload that takes this type passes outlinedWidth on as the stroke width, and
 * the box is padded by half of it on every side.
 */
data class OutlinedTextStyle(
    val style: TextStyle,
    val outlinedColor: Color,
    val outlinedWidth: Dp
)
