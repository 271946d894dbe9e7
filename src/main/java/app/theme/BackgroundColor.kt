package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The leading FF byte is alpha, so the color is fully opaque.
 */
val backgroundColor = Color(0xFFF2F3F8) // #F2F3F8
