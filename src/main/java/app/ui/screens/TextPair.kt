/*
 * Draws outlined text by stacking two Text layers with identical layout in a centred Box. One
 * layer is stroked in a fixed outline colour with an optional offset shadow, and the other is
 * filled in the given colour. Both styles are copies of one base style, so font, size, alignment
 * and padding match and the layers line up glyph for glyph.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily as DisplayFontFamily

@Composable
internal fun Labels(
    modifier: Modifier = Modifier,
    text: String = "",
    fontStyle: FontStyle = FontStyle.Italic,
    fontFamily: FontFamily = DisplayFontFamily,
    fontSize: TextUnit = 16.sp,
    strokeWidth: Dp = 4.dp,
    strokeJoin: StrokeJoin = StrokeJoin.Miter,
    includeFontPadding: Boolean = false,
    color: Color = Color.White,
    hasShadow: Boolean = true,
    uppercase: Boolean = false,
    maxLines: Int = 0,
) {
    // uppercase shows the text in capitals; maxLines 0 sets no limit.
    val shown = if (uppercase) text.uppercase() else text
    // Any value below 1, such as 0 or -1, becomes Int.MAX_VALUE. Both layers get the same limit,
    // so they wrap identically.
    val lines = if (maxLines > 0) maxLines else Int.MAX_VALUE
    val density = LocalDensity.current
    val outlineColor = Color(4280944991)
    val shadowOffsetX = 1.5.dp
    val shadowOffsetY = 2.dp

    val base = TextStyle(
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(includeFontPadding = includeFontPadding)
    )

    // Stroke takes pixels, so the dp width is converted with the current density; for example, 3
    // dp at density 2 gives 6 px.
    val stroke = Stroke(width = with(density) { strokeWidth.toPx() }, join = strokeJoin)

    // The outline layer also carries the shadow, cast in the outline colour at 1.5 by 2 dp, which
    // is 3 by 4 px at density 2. Setting hasShadow to false leaves only the stroke.
    val shadow = base.copy(
        color = outlineColor,
        shadow = if (!hasShadow) null else Shadow(
            color = outlineColor,
            offset = with(density) { Offset(shadowOffsetX.toPx(), shadowOffsetY.toPx()) },
        ),
        drawStyle = stroke
    )

    val main = base.copy(
        color = color,
    )

    // The outlined layer is drawn first, the filled text on top of it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = shown,
            maxLines = lines,
            style = shadow
        )

        Text(
            text = shown,
            maxLines = lines,
            style = main
        )
    }
}
