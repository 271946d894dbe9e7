/*
 * Supplies one shared base TextStyle with white text at weight W600; through the AppFonts alias,
 * its family resolves to roobertFontFamily via AppFonts.fontFamily.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.theme.AppFonts as DefaultFonts

object TextStyleDefaults {
    /**
     * Base style: size 16, family from DefaultFonts.
     */
    val defaultTextStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        fontFamily = DefaultFonts.fontFamily
    )
}
