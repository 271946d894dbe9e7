package app.animation2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Forwards the bundled style; font padding and stroke join keep the defaults of
 * OutlinedTextContent.
 */
@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    text : String,
    style: OutlinedTextStyle,
    maxLines : Int = Int.MAX_VALUE
) = OutlinedTextContent(
    modifier = modifier,
    text = text,
    style = style.style,
    maxLines = maxLines,
    outlinedColor = style.outlinedColor,
    outlinedWidth = style.outlinedWidth,
)

/** The form the super-pass cards call: [textStyle], [maxLines], and a [strokeColor] outline [strokeWidth] wide. */
@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    strokeColor: Color,
    strokeWidth: Dp,
) = OutlinedTextContent(
    modifier = modifier,
    text = text,
    style = textStyle,
    maxLines = maxLines,
    outlinedColor = strokeColor,
    outlinedWidth = strokeWidth,
)

/** The form the pass cards call: outline [color] and [strokeWidth] in dp, [internalPadding] dp around the text. */
@Composable
fun OutlinedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color,
    strokeWidth: Int,
    internalPadding: Int = 0,
) = OutlinedTextContent(
    modifier = modifier.padding(internalPadding.dp),
    text = text,
    style = style,
    outlinedColor = color,
    outlinedWidth = strokeWidth.dp,
)

@Composable
fun OutlinedTextContent(
    modifier: Modifier = Modifier, text : String, style: TextStyle,
    maxLines : Int = Int.MAX_VALUE,
    outlinedColor : Color = Color.Black,
    outlinedWidth : Dp = 2.dp,
    removeFontPadding : Boolean = false,
    progressMode : StrokeJoin = StrokeJoin.Round,
) {
    val density = LocalDensity.current
    // Fill layer: the shadow is left to the outline layer only
    val fillStyle = remember(style) {
        style.copy(shadow = null).applyFontPadding(removeFontPadding)
    }
    // Outline layer: the text drawn as a stroke in the outline color
    val strokeStyle = remember(style, outlinedColor, outlinedWidth) {
        // Stroke takes pixels, so the Dp outline width is converted with the current density.
        val strokeWidth = with(density) { outlinedWidth.toPx() }
        style.copy(
            color = outlinedColor,
            drawStyle = Stroke(width = strokeWidth, join = progressMode),
        ).applyFontPadding(removeFontPadding)
    }
    val measuredWidth = remember { mutableStateOf<Dp?>(null) }
    // New text clears the stored width so the next layout measures it again; a style change alone
    // keeps the old width.
    LaunchedEffect(text){
        measuredWidth.value = null
    }
    val widthValue = (measuredWidth.value?.let { Modifier.width(it) } ?: Modifier)
    val boxModifier = modifier.then(widthValue)
        .outlinedTextBounds(removeFontPadding, text, strokeStyle, outlinedWidth)
        .onSizeChanged { size ->
            // The first measured width is kept, widened by the outline width
            if (measuredWidth.value == null) {
                // Setting it only once avoids a loop: with a 2.dp outline, a 100.dp measure
                // becomes 102.dp, and re-adding on each resize would keep growing it.
                measuredWidth.value = with(density) { size.width.toDp() } + outlinedWidth
            }
        }
    Box(modifier = boxModifier) {
        // The outline is drawn first so the fill layer painted over it hides the stroke inside the
        // glyphs.
        Text(text = text, modifier = Modifier.align(Alignment.Center), maxLines = maxLines, style = strokeStyle)
        Text(text = text, modifier = Modifier.align(Alignment.Center), maxLines = maxLines, style = fillStyle)
    }
}

/** Turns the font padding off when asked, so the text box is only as tall as its lines. */
fun TextStyle.applyFontPadding(removeFontPadding: Boolean): TextStyle =
    if (removeFontPadding) copy(platformStyle = PlatformTextStyle(includeFontPadding = false)) else this

/** Room for the outline: the stroke reaches half its width beyond the glyphs on every side. */
fun Modifier.outlinedTextBounds(removeFontPadding: Boolean, text: String, style: TextStyle, outlinedWidth: Dp): Modifier =
    padding(outlinedWidth / 2)
