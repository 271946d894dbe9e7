package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * All three presets share 18 sp, weight and family, and only accentStyle differs, by its color.
 * Each is a separate value, so editing one leaves the others unchanged.
 */
object TextStylePresets {
    /**
     * Primary text style
     */
    val primaryStyle =
        TextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
        )

    /**
     * Accent text style
     */
    val accentStyle =
        TextStyle(
            color = Color(0xFF6813E6),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
        )

    /**
     * Secondary text style, same values as the primary one
     */
    val secondaryStyle =
        TextStyle(
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
        )
}
