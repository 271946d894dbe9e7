/*
 * Draws a one-line live time label: a small circular dot whose color pulses between a strong red
 * and a pale red, then the main time text and, when present, an additional time in red. One
 * infinite transition drives the dot color, and the dot reads that animated value, so it keeps
 * blinking for as long as the composable stays in composition. Both texts share one base style and
 * differ only in color, platform padding and a small vertical offset.
 */
package ui.card

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.betting.ui.GameLiveStatusUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import ui.autosize.SpacerWidth
import androidx.compose.ui.text.font.FontWeight

/**
 * fontSize reaches both texts through baseTextStyle, and size sets both the width and height of
 * the dot.
 */
@Composable
fun renderScalingLabel(
    modifier: Modifier = Modifier,
    state: GameLiveStatusUi, // Data source
    fontSize: TextUnit,
    size: Dp,
) {
    // 1. Infinite transition driving the blinking dot
    val blinkSpecs = rememberInfiniteTransition(
        "color_animation"
    )

    // 2. 800 ms tween, played back and forth
    val durationSpec = infiniteRepeatable(
        tween<Color>(
            durationMillis = 800,
            easing = FastOutSlowInEasing,
        ),
        RepeatMode.Reverse
    )

    // With RepeatMode.Reverse, one 800 ms pass goes from this red to endColor and the next comes
    // back, so a full blink takes 1600 ms; the additional time text reuses the same red literal.
    val startColor = Color(0xFFCA2F2F)

    val endColor = Color(0xFFEAB3B3)

    // 3. Animated dot color
    val scaleAnim by blinkSpecs.animateColor(
        initialValue = startColor,
        targetValue = endColor,
        animationSpec = durationSpec,
        label = "scaleAnimated"
    )

    // Each Text copies this style with its own color, so a change to weight or family here applies
    // to both texts.
    val baseTextStyle = TextStyle(fontSize = fontSize, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)

    // CenterVertically lines up the dot and texts on their vertical centers, and the additional
    // time's -1 dp offset then raises it slightly from that line.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The Spacer works as the dot: size makes a square, and clip(CircleShape) comes before
        // background so only a circle is painted; with the order swapped, a square would be drawn.
        Spacer(Modifier.size(size).clip(CircleShape).background(scaleAnim))

        // A fixed 4 dp gap separates the dot from the time, whatever fontSize or size is passed.
        SpacerWidth(width = 4.dp)
        // Main time display
        Text(
            text = state.time,
            modifier = Modifier.offset(y = 0.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = baseTextStyle.copy(
                color = LocalAppColors.current.darkText,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        // Handle optional additional time
        state.additionalTime?.let { additional ->
            Text(
                text = " $additional", // Space for separation
                modifier = Modifier.offset(y = (-1).dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = baseTextStyle.copy(color = Color(0xFFCA2F2F))
            )
        }
    }
}
