/*
 * Loads a Lottie composition from a raw resource, animates its progress and shows it in a Row next
 * to a bold label. BoxWithConstraints reads the maximum height it is given, and the animation is
 * sized as a square of that height, followed by a 6.dp gap and the text.
 */
package app.account

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors

/**
 * Draws a Lottie timer animation as a square as tall as the available height,
 * followed by a label.
 */
@Composable
fun TimerAnimation(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.timerLabel,
    rawRes: Int = R.raw.timer_blue,
    label: String = "",
) {
    // Until the raw resource has been parsed, the composition is null and LottieAnimation draws
    // nothing. Changing rawRes gives a new spec, which loads that animation instead.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // With no iteration count given, progress runs from 0 to 1 one time and then stays at the end
    // frame.
    val progress by animateLottieCompositionAsState(composition)
    BoxWithConstraints(modifier = modifier) {
        // The square's side is the incoming max height. For example, a 24.dp-tall modifier gives a
        // 24.dp by 24.dp animation. Under an unbounded height constraint, maxHeight is
        // Dp.Infinity.
        val availableHeight = maxHeight
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passing progress as a lambda defers reading the animated state until drawing.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxHeight().width(availableHeight),
                contentScale = ContentScale.FillHeight,
            )
            Spacer(Modifier.width(6.dp))
            // With the default empty label, only the animation and the spacer take up width.
            Text(
                text = label,
                style =
                    TextStyle(
                        color = color,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                    ),
            )
        }
    }
}
