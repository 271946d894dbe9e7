/*
 * Holds what one row shows: an icon, text with its size and color, an optional multiplier and a
 * highlight flag. Row and icon heights default to 28dp and 24dp.
 */
package club.quavivan.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

data class DravoTorItemUI(
    val height: Dp = 28.dp,
    val iconHeight: Dp = 24.dp,
    @DrawableRes val iconRes: Int,
    val multiplier: Int?,
    val isHighlight: Boolean,
    val text: String,
    val textSize: TextUnit,
    val textColor: Color
)
