/*
 * Draws a pulsing prompt inside a Box. An infinite transition moves an alpha value back and forth,
 * and AnimatedVisibility fades the whole text in after a delay when visible becomes true and out
 * when it becomes false. The pulse is applied through graphicsLayer on top of a colour that
 * already has 0.5 alpha, so the two multiply.
 */
package app.shop.cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import com.selmenix.squad.R

/**
 * Animated "Tap to continue" text that pulses between 60% and 100% alpha.
 */
@Composable
fun BoxScope.AnimatedTapToContinue(
    visible: Boolean,
    verticalBias: Float,
) {
    // Remembered across recompositions, so the pulse keeps running instead of restarting each time
    // the caller recomposes.
    val infiniteTransition = rememberInfiniteTransition()
    // Reverse mode plays each 1200 ms leg from 0.6 to 1 and then back, making one full pulse 2400
    // ms long.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    // Enter waits 1500 ms and then fades over 500 ms, so the text first shows 2 s after visible
    // turns true; exit uses the default fadeOut.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(BiasAlignment(0f, verticalBias)),
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 1500,
            )
        ),
        exit = fadeOut(),
    ) {
        // The prompt text is resolved from resources, so it follows the device language.
        Text(
            text = stringResource(R.string.shop_cards_tapToContinue),
            modifier = Modifier.graphicsLayer { this.alpha = alpha },
            color = LocalAppColors.current.white.copy(alpha = 0.5f),
            style = AppTextStyles.titleTextStyle,
        )
    }
}
