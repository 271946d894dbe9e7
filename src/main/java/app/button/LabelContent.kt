/*
 * Draws a single line of bold, white, centred text through ShrinkingColorText, pushed down from
 * the top of an enclosing BoxWithConstraints. The instance only carries the text, font size and
 * bottom inset; the layout is worked out when it is invoked inside that scope.
 */
package app.button

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.animation2.ShrinkingColorText
import app.theme.AppFontFamily

class LabelContent(
    val bottomInset: Dp,
    val text: String,
    val fontSize: TextUnit
) {

    /**
     * Being an operator extension on BoxWithConstraintsScope, it can only be called within that
     * scope, which supplies maxHeight.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Example: maxHeight 60.dp with bottomInset 20.dp puts the text 32.dp below the top. The
        // negative y shadow offset places the shadow above the glyphs, and turning off font
        // padding keeps the offset tied to the text itself.
        ShrinkingColorText(
            modifier = Modifier.offset(
                y = maxHeight - bottomInset - 8.dp
            ),
            text = text,
            style = TextStyle(
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                shadow = Shadow(
                    color = Color(0xFFB21984),
                    offset = Offset(x = 0f, y = -3f)
                ),
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            maxLines = 1
        )
    }

}
