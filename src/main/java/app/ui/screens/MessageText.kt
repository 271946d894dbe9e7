/*
 * Shows a short message centred in a box, drawn by ShrinkingColorText in a fixed style of white
 * bold 10 sp text with a coloured drop shadow.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.animation2.ShrinkingColorText
import app.theme.AppFontFamily as RegularFontFamily

@Composable
internal fun Message(modifier: Modifier = Modifier, text: String) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The shadow offset is in pixels, so the shadow sits 3 px above the glyphs at any density.
        // Turning off font padding lets the Box centre the glyphs rather than the padded line box.
        ShrinkingColorText(
            text = text,
            style =
                TextStyle(
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = RegularFontFamily,
                    shadow =
                        Shadow(
                            color = Color(4289862020),
                            offset = Offset(0f, -3f)
                        ),
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
        )
    }
}
