/*
 * Draws a count label followed by a drawable inside a rounded, tinted background whose opacity can
 * pulse. The main AnimatedCount keeps an Animatable for the background alpha, a LaunchedEffect
 * keyed on pulse drives that Animatable, and drawBehind reads its value when drawing, so only the
 * drawing phase repeats while it runs. The second AnimatedCount maps plain-number sizes and a
 * colour onto the main one's modifier, padding and colour parameters, leaving paddingStart and
 * pulse at their defaults.
 */
package app.ui.chip

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor
import androidx.compose.material3.Text

/**
 * Lays out the count text and then the image in one row; the background is painted under both but
 * is narrower than the row, and only its alpha is animated.
 */
@Composable
fun AnimatedCount(
    modifier: Modifier = Modifier,
    count: String,
    @DrawableRes imageRes: Int,
    textStyle: TextStyle = SelmenixTextStyles.titleTextStyle.withColor(LocalSelmenixColors.current.selmenixDark),
    paddingStart: Dp = 12.dp,
    paddingEnd: Dp = 8.dp,
    color: Color = Color(0xFFE7E6EE),
    pulse: Boolean = false,
) {
    val alpha = color.alpha
    // Starts at the colour's own alpha; remember keeps the same Animatable across recompositions,
    // so a running animation is not reset by them.
    val anim = remember { Animatable(alpha) }
    // Each change of pulse cancels the running coroutine and starts this block again, which is how
    // switching pulse off ends the endless animation.
    LaunchedEffect(pulse) {
        if (pulse) {
            // Fades from the current alpha to 0 over 800 ms and back again, forever; this call
            // only returns when the effect is cancelled.
            anim.animateTo(
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    tween(
                        durationMillis = 800,
                    ),
                    repeatMode = RepeatMode.Reverse
                )
            )
        } else {
            // Halts any animation still in progress before fading back to the colour's alpha over
            // 200 ms.
            anim.stop()
            anim.animateTo(
                targetValue = alpha,
                animationSpec = tween(
                    durationMillis = 200,
                )
            )
        }
    }


    Row(
        modifier = modifier.drawBehind {
            // For a 36 px high row the corner radius is 9 px and the width loses 12 px, a third of
            // the height.
            val r = this.size.height / 4
            // Background stops short of the trailing image
            drawRoundRect(
                color = color.copy(alpha = anim.value),
                size = size.copy(width = size.width - size.height / 3f),
                cornerRadius = CornerRadius(r, r)
            )
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // Drawn 2 dp above its centred position; animateContentSize animates the width change when
        // the count string grows or shrinks.
        Text(
            text = count,
            modifier = Modifier
                .padding(
                    start = paddingStart,
                    end = paddingEnd
                )
                .offset(y = (-2).dp)
                .animateContentSize(),
            style = textStyle
        )
        // Its width follows from the scaled height and the drawable's aspect ratio; with no
        // content description it is treated as decorative by accessibility services.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight(
                    0.92f
                ), // Image occupies 92% of the available height
            contentScale = ContentScale.FillHeight
        )

    }

}

/**
 * The counter form with sizes as plain numbers: the icon is at least [iconSize] dp high, [spaceSize] dp
 * lie between the count and the icon, and [textColor] is the chip's background colour.
 */
@Composable
fun AnimatedCount(
    modifier: Modifier = Modifier,
    count: String,
    @DrawableRes iconRes: Int,
    textStyle: TextStyle,
    iconSize: Float,
    spaceSize: Float,
    textColor: Color,
) = AnimatedCount(
    modifier = modifier.heightIn(min = iconSize.dp),
    count = count,
    imageRes = iconRes,
    textStyle = textStyle,
    paddingEnd = spaceSize.dp,
    color = textColor,
)
