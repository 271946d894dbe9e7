/*
 * Shows a coin balance badge: an animated count, a spacer and a coin icon inside a rounded
 * surface, all driven by the view model's UI state. When the bankroll changes, one effect either
 * snaps the shown count to the new value or, if animation is enabled, runs six parallel animations
 * of about two seconds. These count up, enlarge the text, widen the gap, scale the container and
 * pulse the coin. Click handling and a plus marker appear only when the state allows coin clicks.
 */
package pass.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selmenix.games.ui.league.components.userCoins.UserCoinsViewModel
import com.selmenix.squad.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.surface
import app.theme.AppFontFamily
import app.ui4.formatLong

/**
 * Shared by every 2000 ms animation below, so the count, text scale, gap and pulse speed all
 * accelerate on the same curve.
 */
private val CoinEasing = FastOutLinearInEasing

/**
 * When no model is passed, the default gets one through Hilt and calls BindLifecycle on it each
 * time this function is composed.
 */
@Composable
internal fun showUserCoins(
    modifier: Modifier = Modifier,
    model: UserCoinsViewModel = hiltViewModel<UserCoinsViewModel>().also { it.BindLifecycle() },
    backgroundColor: Color,
    onClick: () -> Unit = {},
) {
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    // Starts at zero, so the first non-null bankroll with animation enabled counts up from 0.
    val coinsCount = remember { Animatable(0f) }
    val textScale = remember { Animatable(1f) }
    // Used as the spacer width in dp: it rests at 5 and grows to 15 during the count-up.
    val bounce = remember { Animatable(5f) }
    // Duration in ms of each half of one coin pulse
    val pulseDuration = remember { Animatable(80f) }
    val coinScale = remember { Animatable(1f) }
    val containerScale = remember { Animatable(1f) }

    // Keyed on the bankroll, so a new value cancels the running child launches and restarts them
    // from the current animated values. A null bankroll leaves everything as it is.
    LaunchedEffect(state.bankroll) {
        state.bankroll?.let { count ->
            val target = count.toFloat()
            if (state.isAnimationEnable) {
                launch {
                    coinsCount.animateTo(target, tween(2000, easing = CoinEasing))
                }
                launch {
                    textScale.animateTo(1.3f, tween(2000, easing = CoinEasing))
                    textScale.animateTo(1f, tween())
                }
                launch {
                    bounce.animateTo(15f, tween(2000, easing = CoinEasing))
                    bounce.animateTo(5f, tween())
                }
                launch {
                    containerScale.animateTo(1.1f, tween())
                    // The container grows with a default tween, holds for 1700 ms, then shrinks,
                    // ending near the 2000 ms mark of the count-up.
                    delay(1700)
                    containerScale.animateTo(1f, tween())
                }
                launch {
                    pulseDuration.snapTo(80f)
                    // As this drops from 80 to 20, each coin pulse gets shorter, so the coin beats
                    // faster toward the end.
                    pulseDuration.animateTo(20f, tween(2000, easing = CoinEasing))
                    pulseDuration.snapTo(80f)
                }
                launch {
                    // Pulse the coin until the count-up animation is about to end
                    val startTime = System.currentTimeMillis()
                    // A new pulse starts only while at least 80 ms remain before 2000 ms. For
                    // example, at 1930 ms elapsed, 1930 + 80 = 2010 > 2000, so the loop stops.
                    while (System.currentTimeMillis() - startTime + 80 <= 2000) {
                        // The duration is read fresh on each pulse: at 80 each half lasts 40 ms,
                        // and at 20 it lasts 10 ms.
                        coinScale.animateTo(1.15f, tween((pulseDuration.value / 2).toInt()))
                        coinScale.animateTo(1f, tween((pulseDuration.value / 2).toInt()))
                    }
                    coinScale.snapTo(1f)
                }
            } else {
                // Without animation, only the count jumps; the other values stay at rest.
                coinsCount.snapTo(target)
            }
        }
    }

    val capturedOnClick = onClick
    // Reading these values during composition makes the badge recompose on every animation frame.
    val coinCount = coinsCount.value
    val spacerWidth = bounce.value
    val enablePlus = state.coinsClickEnable

    Row(
        modifier = modifier
            .graphicsLayer {
                // Set inside the graphics layer, so the scale changes only the drawing and not the
                // row's measured size.
                this.scaleX = containerScale.value
                this.scaleY = containerScale.value
            }
            .surface(
                RoundedCornerShape(8.dp),
                backgroundColor,
                BorderStroke(1.dp, Color.White.copy(alpha = 0.1f))
            )
            .padding(horizontal = 5.dp)
            .then(
                if (enablePlus) {
                    // Wrapped in composed so the remembered interaction source belongs to this
                    // modifier. Passing null as the indication shows no press feedback.
                    Modifier.composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { capturedOnClick() }
                        )
                    }
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = coinCount.toLong().formatLong(),
            modifier = Modifier.offset(y = (-1).dp)
                .graphicsLayer {
                    this.scaleX = textScale.value
                    this.scaleY = textScale.value
                    // Scales about the center so the text grows evenly on both sides.
                    this.transformOrigin = TransformOrigin.Center
                },
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                shadow = Shadow(color = Color(0x4D4E0070), offset = Offset(0f, 3f)),
                textAlign = TextAlign.Center,
                lineHeightStyle = LineHeightStyle.Default
            )
        )

        // Unlike the graphics-layer scales, this width changes layout, so the icon shifts as the
        // gap grows.
        Spacer(modifier = Modifier.width(spacerWidth.dp))

        Box(
            modifier = Modifier.size(22.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_coin_small),
                contentDescription = null,
                modifier = Modifier.size(22.dp)
                    .graphicsLayer {
                        this.scaleX = coinScale.value
                        this.scaleY = coinScale.value
                    },
                contentScale = ContentScale.FillBounds
            )

            // The plus marker is offset 4 dp past the coin's bottom-right corner.
            if (enablePlus) {
                Image(
                    painter = painterResource(R.drawable.ic_plus_small),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                        .align(Alignment.BottomEnd)
                        .offset(4.dp, 4.dp),
                )
            }
        }
    }
}
