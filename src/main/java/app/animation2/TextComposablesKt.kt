/*
 * Both composables fit unwrapped text into its bounds by shrinking the font size by 10% on each
 * layout pass, and they keep the text invisible until it fits. The current size or scale lives in
 * remembered state. Changing it recomposes with a smaller style or a rebuilt string, which lays
 * the text out again and calls onTextLayout. Once a layout has no visual overflow, the show flag
 * lets drawContent run.
 */
package app.animation2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

@Composable
fun ShrinkingColorText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE
) {
    // Keyed on style, so passing a new style restarts shrinking from that style's full size.
    val fontSize = remember(style) { mutableStateOf(style.fontSize) }
    // Rebuilt whenever fontSize changes, which triggers the next layout pass.
    val newStyle = remember(fontSize.value, style) { mutableStateOf(style.copy(fontSize = fontSize.value)) }
    val show = remember { mutableStateOf(false) }
    Text(
        modifier = modifier.drawWithContent {
            if (show.value) {
                drawContent()
            }
        },
        text = text,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        softWrap = false,
        // 文本溢出时缩小字号重新布局，直到不再溢出才绘制
        onTextLayout = {
            if (it.hasVisualOverflow) {
                // For example, 20sp becomes 18sp and then 16.2sp on successive overflowing passes.
                fontSize.value = fontSize.value * 0.9f
            } else {
                show.value = true
            }
        },
        style = newStyle.value
    )
}

@Composable
fun AutoSizeAnnotatedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE
) {
    // A multiplier applied to every font size, reset to 1 when the text changes.
    val size = remember(text) { mutableFloatStateOf(1f) }
    // Rebuilding for each new scale keeps each span's size proportional. A 20sp span at scale 0.81
    // renders at 16.2sp.
    val newText = remember(text, size.floatValue) {
        mutableStateOf(buildAnnotatedString {
            append(text.text)
            text.spanStyles.forEach {
                addStyle(
                    it.item.copy(
                        fontSize =
                        if (it.item.fontSize.isUnspecified) {
                            // A span without its own size is scaled from the surrounding style's
                            // size.
                            style.fontSize * size.floatValue
                        } else {
                            it.item.fontSize * size.floatValue
                        }
                    ),
                    it.start,
                    it.end
                )
            }
        })
    }
    val show = remember { mutableStateOf(false) }
    Text(
        modifier = modifier.drawWithContent {
            if (show.value) {
                drawContent()
            }
        },
        text = newText.value,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        softWrap = false,
        onTextLayout = {
            if (it.hasVisualOverflow) {
                // After n overflowing passes the scale is 0.9^n.
                size.floatValue *= 0.9f
            } else {
                show.value = true
            }
        },
        // An unspecified size is Text's default 14sp, so text outside any span shrinks as well.
        style = style.copy(fontSize = style.fontSize.takeOrElse { 14.sp } * size.floatValue)
    )
}
