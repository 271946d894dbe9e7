/*
 * Gathers a component's visual settings: fill and border brushes, a bottom color, per-corner
 * radii, shadow and bottom sizes, and padding. Only cornerRadius has no default, and both brushes
 * default to Transparent.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class HeaderComponentConfig(
    val background: BackgroundBrush = BackgroundBrush.Transparent,
    val border: BackgroundBrush = BackgroundBrush.Transparent,
    val bottom: Color = Color(0xFF002B6B),
    val cornerRadius: Corner,
    val shadowSize: Dp = 2.dp,
    val bottomSize: Dp = 3.dp,
    val padding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp , 0.dp)
)
