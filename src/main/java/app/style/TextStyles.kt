/*
 * Two fixed text styles that share the mono font family and differ in colour, size and weight. The
 * secondary style is larger and heavier than the primary one.
 */
package app.style

import app.theme.AppFonts
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object TextStyles {

    val primaryStyle = TextStyle(
        color = Color(0xFF7B7A8B),
        fontSize = 10.sp,
        fontWeight = FontWeight.W400,
        fontFamily = AppFonts.ekmodenaMonoFontFamily,
    )

    val secondaryStyle = TextStyle(
        color = Color(0xFFCCC9F4),
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = AppFonts.ekmodenaMonoFontFamily,

    )

}
