/*
 * Timer badge text with a Compose BorderStroke border and a background colour.
 */
package ui.models

import androidx.compose.foundation.BorderStroke as BadgeStyle
import androidx.compose.ui.graphics.Color

data class GamesPinTimerUi(
    val text: String,
    val border: BadgeStyle,
    val background: Color
)
