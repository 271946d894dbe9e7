/*
 * Shrinks a text's font size step by step until its layout stops overflowing, and keeps the text
 * hidden until a size is settled. Each layout callback that reports overflow lowers the remembered
 * size. That recomposes Text and causes another layout, so the loop ends only when a layout fits
 * or the range minimum is reached.
 */
package ui.autosize

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * 自动调整字体大小文本组件。
 *
 * 字体大小的调整基于提供的 `FontSizeRange` 对象，
 * 该对象指定了字体调整时的最小值、最大值和步长。
 *
 * 文本先以最大字体显示；每次文本布局出现溢出时，字体大小按定义的步长递减，
 * 直到不再溢出或达到最小字体。
 *
 * `readyToDraw` 表示在确定最终字体大小之前不绘制内容。
 *
 * @param modifier 应用于文本组件的修饰符。
 * @param text 希望组件显示的文字。
 * @param style 会影响显示效果的 TextStyle，例如颜色、字体和其他样式。
 * @param fontSizeRange 指定字体最小、最大以及调整大小的步长值的范围。
 * @param textAlign 文本对齐方式。
 * @param maxLines 最大行数，默认为 1。
 *
 * @see FontSizeRange 用于指定字体大小范围。
 */
@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    fontSizeRange: FontSizeRange,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
) {
    // Both states are keyed to text, so new text restarts the search from max and hides the text
    // again. A new fontSizeRange with the same text keeps the current size.
    var fontSize by remember(text) { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw by remember(text) { mutableStateOf(false) }
    // Intermediate oversized layouts are measured but never painted, so the shrinking steps do not
    // flicker on screen.
    val drawModifier = modifier.drawWithContent {
        if (readyToDraw) {
            drawContent()
        }
    }
    Text(
        text = text,
        modifier = drawModifier,
        fontSize = fontSize.sp,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Visible,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                // Worked example: with max 20, min 12 and step 1, overflowing layouts go
                // 20→19→…→13. From 13 the new size 12 is at or below min, so the text is clamped
                // to 12.
                val newFontSize = fontSize - fontSizeRange.step.value
                if (newFontSize <= fontSizeRange.min.value) {
                    // Reached boundary
                    fontSize = fontSizeRange.min.value
                    // At the minimum the text is drawn even if it still overflows.
                    readyToDraw = true
                } else {
                    fontSize = newFontSize
                }
            } else {
                // Because readyToDraw stays true, a later overflow with the same text still
                // shrinks the size but is painted while it shrinks.
                readyToDraw = true
            }
        },
        style = style,
    )
}
