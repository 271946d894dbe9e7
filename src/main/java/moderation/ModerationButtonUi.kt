/*
 * Groups an icon value, message text and content color for a moderation button.
 */
package moderation

import androidx.compose.ui.graphics.Color

data class ModerationButtonUi(
    val icon: Int,
    val message: String,
    val contentColor: Color,
)
