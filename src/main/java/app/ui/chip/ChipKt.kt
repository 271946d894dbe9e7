/*
 * Draws a small pill-shaped label with a leading icon, italic text and a rounded background whose
 * alpha can pulse. SimpleChip wraps plain text in an AnnotatedString. AnnotatedChip turns a
 * drawable resource id into an 18 dp square image. Both hand off to ChipWithIcon, which does all
 * the drawing. There, a remembered Animatable holds the background alpha, a LaunchedEffect keyed
 * on pulse drives it, and drawBehind reads it when drawing the background.
 */
package app.ui.chip

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily as appFontFamily

/**
 * With contentColor left Unspecified, Material Text falls back to the ambient content color.
 */
@Composable
fun SimpleChip(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    contentColor: Color = Color.Unspecified,
    iconRes: Int,
    pulse: Boolean = false
) {
    AnnotatedChip(
        modifier,
        backgroundColor,
        AnnotatedString(text),
        contentColor,
        iconRes,
        pulse
    )
}

@Composable
fun AnnotatedChip(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: AnnotatedString,
    contentColor: Color,
    iconRes: Int,
    pulse: Boolean
) {
    ChipWithIcon(
        modifier,
        backgroundColor,
        text,
        contentColor,
        icon = {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .height(18.dp)
                    .aspectRatio(1f, true)
            )
        },
        pulse
    )
}

@Composable
fun ChipWithIcon(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: AnnotatedString,
    contentColor: Color,
    icon: @Composable () -> Unit,
    pulse: Boolean
) {
    // Not keyed on backgroundColor, so a new alpha is only picked up when the non-pulse branch
    // animates back to it.
    val animatable = remember { Animatable(backgroundColor.alpha) }

    // Each change of pulse cancels the running animation and starts the matching branch.
    LaunchedEffect(pulse) {
        if (pulse) {
            // Fades to 0 twice at 800 ms each, restarting from the current alpha, and ends fully
            // transparent until pulse turns false.
            animatable.animateTo(
                0f, repeatable(
                    iterations = 2,
                    animation = tween(durationMillis = 800)
                )
            )
        } else {
            animatable.stop()
            // Brings the alpha back to the base value in 200 ms, for example from 0 after a
            // finished pulse.
            animatable.animateTo(
                backgroundColor.alpha,
                tween(200)
            )
        }
    }

    Row(
        modifier = modifier
            .height(20.dp)
            .drawBehind {
                // The background starts a third of the height in, so the icon overlaps its left edge
                val roundRadius = size.height / 4
                // For a 20 dp row the radius is 5 dp; the rect starts at about 6.67 dp and is that
                // much narrower, so its right edge meets the row's.
                val cornerRadius = CornerRadius(roundRadius, roundRadius)
                drawRoundRect(
                    color = backgroundColor.copy(animatable.value),
                    topLeft = Offset(size.height / 3, 0f),
                    size = size.copy(width = size.width - (size.height / 3)),
                    cornerRadius = cornerRadius
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Spacer(Modifier.width(8.dp))
        // As the text width changes the row resizes, and the drawn background follows it.
        Text(
            modifier = Modifier.animateContentSize(),
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Italic,
                fontFamily = appFontFamily
            )
        )
        // The two 8 dp spacers pad the text on both sides inside the background.
        Spacer(Modifier.width(8.dp))
    }
}
