/*
 * Shrinks text one step per layout pass until it fits the width the Text is given, and hides it
 * until then. Each composition measures the text at the current size. onTextLayout divides that
 * width by an expected line count and compares the result with the Text's actual layout width. It
 * then either lowers the size state, which triggers another composition and layout, or marks the
 * text drawable.
 */
package app.counter

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    key: String = "autosizeText2Key",
    text: String,
    stepSize: Int = 1,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    minTextSize: TextUnit = 6.sp
) {
    val textMeasurer = rememberTextMeasurer()
    // Starts at the style's font size and is reset, together with readyToDraw, whenever key
    // changes, so a new key restarts the shrinking.
    val textSize = remember(key) { mutableStateOf(style.fontSize) }
    val readyToDraw = remember(key) { mutableStateOf(false) }
    // Measured with default constraints, so the width is that of the text laid out with no width
    // limit at the current size.
    val textLayoutResult = textMeasurer.measure(
        text,
        style.copy(fontSize = textSize.value)
    )
    // This width is later divided by the expected line count: with maxLines 4, "a b c" has 2
    // spaces and 2 < 3, so it is halved.
    val availableWidth = textLayoutResult.size.toSize()

    Text(
        text = text,
        modifier = modifier
            .drawWithContent {
                // Skips drawing at the in-between sizes so the shrinking steps are not seen.
                if (readyToDraw.value) {
                    drawContent()
                }
            },
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            val words = text.count { it == ' ' }
            // Expected number of lines: one without spaces, otherwise the space count capped by maxLines
            val lines =
                if (words == 0) 1f else if (words < maxLines - 1) words.toFloat() else maxLines.toFloat()
            val avg = availableWidth.width / lines
            val tooWide = avg > textLayoutResult.size.width
            if (tooWide && textSize.value > minTextSize) {
                // Writing the state recomposes with the smaller size, which lays the Text out
                // again and reruns this check; for example, 16sp with stepSize 1 becomes 15sp.
                textSize.value = (textSize.value.value - stepSize).sp
            } else {
                // Reached once the text fits or the size is no longer above minTextSize, so the
                // loop ends even if the text still overflows.
                readyToDraw.value = true
            }
        },
        style = style
            .copy(
                fontSize = textSize.value
            )
    )
}
