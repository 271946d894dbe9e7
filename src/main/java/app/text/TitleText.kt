/*
 * Draws a title with BasicText in a fixed style: white, italic, the condensed AbcGravity font,
 * 22sp unless fontSize is given. With withShadow, a black shadow at 40 percent alpha sits 4 pixels
 * below the text with a 4 pixel blur; otherwise the shadow is null.
 */
package app.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AbcGravityFonts

/** A white italic title in the condensed font, with a drop shadow unless withShadow is false. */
@Composable
fun TitleText(modifier: Modifier = Modifier, text: String, fontSize: TextUnit = 22.sp, withShadow: Boolean = true) {
    // The style is built here in full, so callers can change only the size and the shadow.
    BasicText(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = Color.White,
            fontSize = fontSize,
            fontStyle = FontStyle.Italic,
            fontFamily = AbcGravityFonts.condensed,
            shadow = if (withShadow) Shadow(Color.Black.copy(alpha = 0.4f), Offset(0f, 4f), 4f) else null
        )
    )
}
