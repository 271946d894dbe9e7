package ui.models

import a0.BadgeStyle
import androidx.compose.ui.graphics.Color

/**
 * Has no defaults, so callers must supply text, border and background.
 */
data class GamesPinTimerUi(
    val text: String,
    val border: BadgeStyle,
    val background: Color
)
