/*
 * Holds an icon reference with its size and default 8.dp spacing.
 */
package app.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

data class IconData(
    val icon: Int,
    val size: TextUnit,
    val space: Dp = 8.dp
)
