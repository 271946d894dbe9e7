package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The leading FF byte is alpha; the trailing comment shows only RGB.
 */
val surfaceColor = Color(0xFFF50302) // #F50302
