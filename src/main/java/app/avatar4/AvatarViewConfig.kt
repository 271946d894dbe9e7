/*
 * Bundles display options for an avatar view. Every field has a default, so callers set only what
 * differs.
 */
package app.avatar4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AvatarViewConfig(
    val isFull: Boolean = false,
    val bgElevation: Dp = 0.dp,
    val withBorder: Boolean = false,
    val withBackground: Boolean = true,
    val baseColor: Color? = null,
    val withBase: Boolean = true,
    val type: SubscriptionType = SubscriptionType.Standard,
)
