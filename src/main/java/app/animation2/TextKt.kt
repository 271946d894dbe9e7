/*
 * Draws text that shrinks to fit, with an outline. The fill layer cuts its font size by a tenth on
 * each layout pass until the text no longer overflows. The outline layer reuses that same
 * shrinking style, drawn as a stroke. Both layers share textStyleState and the fontHeight flag, so
 * neither draws until a pass fits. When fontPadding is true, the style drops platform font padding
 * and the Box is cut to the first baseline plus half the stroke.
 */
package app.animation2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

@Composable
fun PaddedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Black,
    padding: Dp = 2.dp,
    lineHeightStyle: StrokeJoin = StrokeJoin.Round,
    fontPadding: Boolean = false
) {
    val density = LocalDensity.current
    // Holds the fill style that onTextLayout shrinks. Because remember has no key, a later change
    // to style is not picked up here.
    val textStyleState =
        remember { mutableStateOf(style.styleWithoutFontPadding(fontPadding)) }
    // Outline style: the current fill style drawn as a stroke in the given color
    val stateWithFontPadding = remember(color, padding, lineHeightStyle) {
        // Reads textStyleState, so the outline follows every shrink. A new color, padding or join
        // rebuilds it.
        derivedStateOf {
            textStyleState.value.copy(
                color = color,
                drawStyle = Stroke(
                    width = with(density) { padding.toPx() },
                    join = lineHeightStyle
                )
            ).styleWithoutFontPadding(fontPadding)
        }
    }
    // Set once the text fits; both layers stay hidden until then
    val fontHeight = remember { mutableStateOf(false) }
    // Gets the outline style, so the cut height follows the current, shrunken font size.
    val padding2 = modifier.removeFontPadding(fontPadding, text, stateWithFontPadding.value, padding)

    Box(modifier = padding2) {
        // This is the outline layer. It is declared first, so the fill layer draws over it.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .drawWithContent {
                    if (fontHeight.value) {
                        drawContent()
                    }
                },
            overflow = TextOverflow.Clip,
            maxLines = maxLines,
            style = stateWithFontPadding.value,
        )

        // This is the fill layer, the only one whose layout result drives the shrinking and the
        // fit flag.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .drawWithContent {
                    if (fontHeight.value) {
                        drawContent()
                    }
                },
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = maxLines,
            onTextLayout = { textLayoutResult ->
                // Shrink the font by 10% per layout pass until nothing overflows
                if (textLayoutResult.hasVisualOverflow) {
                    val current = textStyleState.value
                    // Each write starts a new layout at the smaller size, for example 20 sp, then
                    // 18 sp, then 16.2 sp. The loop stops only when a pass fits.
                    textStyleState.value = current.copy(fontSize = textStyleState.value.fontSize * 0.9f)
                } else {
                    // Nothing sets this back to false, so both layers keep drawing after the first
                    // fit.
                    fontHeight.value = true
                }
            },
            style = textStyleState.value,
        )
    }
}


/**
 * Returns the receiver unchanged unless fontPadding is true. Otherwise it fixes the height from a
 * measurement of text in textStyle.
 */
fun Modifier.removeFontPadding(
    fontPadding: Boolean,
    text: String,
    textStyle: TextStyle,
    padding: Dp
): Modifier {
    if (!fontPadding) {
        return this
    } else {
        return this.composed {
            val density = LocalDensity.current
            val textMeasurer = rememberTextMeasurer()

            // Height up to the first baseline plus half the stroke width
            val outP = remember(textStyle) {
                val textLayoutResult = textMeasurer.measure(text, textStyle)
                // Example: a first baseline of 30 px at density 2 is 15.dp, plus 1.dp for a
                // padding of 2.dp, which gives 16.dp.
                val top = with(density) { textLayoutResult.firstBaseline.toDp() } + padding / 2
                top
            }

            this@removeFontPadding.height(outP)
        }
    }
}

fun TextStyle.styleWithoutFontPadding(
    fontPadding: Boolean,
): TextStyle {
    // With fontPadding true, the line height becomes one em, includeFontPadding is turned off, and
    // glyphs are centered in the line without trimming. Otherwise the style comes back as it is.
    return if (fontPadding) {
        val platformStyle = PlatformTextStyle(includeFontPadding = false)
        val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
        copy(
            lineHeight = 1.em,
            platformStyle = platformStyle,
            lineHeightStyle = lineHeightStyle,
        )
    } else {
        this
    }
}
