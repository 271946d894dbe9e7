package texts

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedTextContent
import app.theme.AppFontFamily

/**
 * Bold white text with a dark outline, as the shop's badges and ribbons show it. With [autoSize]
 * the font shrinks from [fontSize] a point at a time until the text fits the width it is given.
 */
@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    maxLines: Int = Int.MAX_VALUE,
    autoSize: Boolean = true,
) {
    BoxWithConstraints(modifier = modifier) {
        val measurer = rememberTextMeasurer()
        val style = TextStyle(color = Color.White, fontFamily = AppFontFamily, fontWeight = FontWeight.Bold, fontSize = fontSize)
        var size = fontSize.value
        if (autoSize && constraints.hasBoundedWidth) {
            val bounds = Constraints(maxWidth = constraints.maxWidth)
            while (size > 6f && measurer.measure(text, style.copy(fontSize = size.sp), maxLines = maxLines, constraints = bounds).hasVisualOverflow) {
                size -= 1f
            }
        }
        OutlinedTextContent(text = text, style = style.copy(fontSize = size.sp), maxLines = maxLines)
    }
}
