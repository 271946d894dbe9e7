/*
 * Draws a stake label bar and a vertical indicator track beneath it. StakeAmountIndicator keeps
 * three remembered states: showLine, indicatorSize and expandAnimatable. Two effects drive them.
 * One starts at first composition and reveals the track after a delay. The other runs on each
 * progress change and switches the size and raises the dot. indicatorSize then sets both the bar's
 * scale and its enabled flag, which StakeActionBar turns into a gradient fill sweeping across
 * behind the label.
 */
package app.nornefen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.selmenix.squad.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import app.theme.SelmenixColors as AppColors
import app.theme.AppFontFamily
import app.theme.GradientColors as BetStateHolder
import app.theme.LocalAppColors
import app.theme.StateHolderProvider
import com.selmenix.libraries.gameslib.managers.StakeClickType

@Composable
fun StakeActionBar(
    modifier: Modifier = Modifier,
    gameEvent: StakeClickType,
    enabled: Boolean,
) {
    // Serves as the width fraction of the gradient fill below: 1 when enabled, 0 otherwise,
    // tweened over 300 ms.
    val alpha: Float by animateFloatAsState(
        targetValue = if (enabled) 1f else 0f,
        animationSpec = tween(300),
        label = "",
    )
    val appColors: AppColors = LocalAppColors.current
    // A when used as a value must be exhaustive, so these two branches cover every StakeClickType.
    val text: String = when (gameEvent) {
        StakeClickType.MAXIMUM -> {
            stringResource(id = R.string.common_maximum_short).uppercase()
        }

        StakeClickType.RESET -> {
            stringResource(R.string.games_bet_flow_bottom_coins_reset).uppercase()
        }
    }
    val style = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily,
        color = appColors.rankingsBackgroundColor,
    )
    // The clip gives 25 percent rounded corners and also cuts the gradient child to the same
    // shape.
    ConstraintLayout(
        modifier = modifier
            .zIndex(1f)
            .clip(RoundedCornerShape(25))
            .background(Color(0xFF847BA1))
    ) {
        // The text, centered at its own size, gives the layout its size; the fill layer is
        // stretched to match it.
        val (txtRef, alphaRef) = createRefs()
        // Center alignment makes the fill grow from the middle outward: at alpha 0.5 it covers the
        // central half of the bar.
        Box(
            modifier = Modifier.constrainAs(alphaRef, ConstrainStartToParent),
            contentAlignment = Alignment.Center,
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(alpha)
                    .fillMaxHeight()
                    .background(
                        brush = appColors.purpleGradientBrush,
                        shape = RoundedCornerShape(25),
                    )
            )
        }
        // Declared after the fill, so it draws on top of it; the 7 dp padding makes the bar 14 dp
        // taller and wider than the text.
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier
                .constrainAs(txtRef, ConstrainEndToParent)
                .padding(7.dp)
        )
    }
}

@Composable
fun StakeAmountIndicator(
    modifier: Modifier = Modifier,
    stakeClickType: StakeClickType,
    progress: Float,
    extraHeight: Float,
) {
    val density: Density = LocalDensity.current
    var showLine by remember { mutableStateOf(false) }
    // Starts at ZERO, so the bar is scaled to nothing until an effect sets DEFAULT or BIG.
    var indicatorSize: StakeIndicatorSize by remember { mutableStateOf(StakeIndicatorSize.ZERO) }
    val expandAnimatable = remember { Animatable(0f) }

    // extraHeight is read as a dp count, so the track grows from 0 to extraHeight dp over 100 ms
    // once showLine is set.
    val lineHeight: Dp by animateDpAsState(
        targetValue = if (showLine) extraHeight.dp else 0.dp,
        animationSpec = tween(100),
        label = "",
    )

    // Restarts on each progress change and cancels any running animateTo. Below the threshold, the
    // size is set first and the dot then drops to 0. At or above it, animateTo suspends until the
    // dot reaches extraHeight, and BIG is set only afterwards. If progress changes mid-rise, BIG
    // is never set by that run.
    LaunchedEffect(progress) {
        when {
            // Written as a negation, so a NaN progress also takes this branch; progress 0.2 lands
            // here, while 0.25 takes the else branch.
            !(progress >= .25f) -> {
                indicatorSize = StakeIndicatorSize.DEFAULT
                expandAnimatable.animateTo(0f, tween(100, easing = LinearEasing))
            }

            else -> {
                expandAnimatable.animateTo(extraHeight, tween(100, easing = LinearEasing))
                indicatorSize = StakeIndicatorSize.BIG
            }
        }
    }

    // Runs once per composition entry: after 200 ms it reveals the track and moves the size to
    // DEFAULT, even if BIG was set earlier.
    LaunchedEffect(Unit) {
        launch {
            delay(200.milliseconds)
            showLine = true
        }
        launch {
            delay(200.milliseconds)
            indicatorSize = StakeIndicatorSize.DEFAULT
        }
    }

    // Used as a scale: DEFAULT gives 1.3, BIG 1 and ZERO 0. A damping ratio of 0.5 lets the spring
    // overshoot, so changes bounce.
    val alpha: Float by animateFloatAsState(
        targetValue = when (indicatorSize) {
            StakeIndicatorSize.DEFAULT -> 1.3f
            StakeIndicatorSize.BIG -> 1f
            StakeIndicatorSize.ZERO -> 0f
        },
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
        label = ""
    )

    val stateHolder: BetStateHolder = StateHolderProvider.stateHolder.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Scaling in graphicsLayer changes only drawing, not measured size. The gradient sweeps in
        // only at BIG, while the scale settles from 1.3 to 1.
        StakeActionBar(
            modifier = Modifier.graphicsLayer {
                scaleY = alpha
                scaleX = alpha
            },
            gameEvent = stakeClickType,
            enabled = indicatorSize == StakeIndicatorSize.BIG,
        )
        Box(
            contentAlignment = Alignment.Center,
        ) {
            Spacer(
                modifier = Modifier
                    .width(25.dp)
                    .height(lineHeight)
                    .background(Color(0xFFE0E3EF))
            )
            // An exact float match: only progress 0 shows AlphaPulseBox, given the track height's
            // dp number. Any other value, even 0.01, shows the dot.
            when (progress) {
                0f -> {
                    AlphaPulseBox(width = lineHeight.value)
                }

                else -> {
                    // Pinned to the track's bottom and lifted by the animatable; with extraHeight
                    // 40 it rises 40 dp. Its height stays 0 until the track is shown and the lift
                    // is non-zero.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .graphicsLayer {
                                // translationY is in pixels, so the dp lift is converted through
                                // density; the negative sign moves the dot up.
                                translationY = -density.run { expandAnimatable.value.dp.toPx() }
                            }
                            .height(if (showLine && expandAnimatable.value != 0f) 20.dp else 0.dp)
                            .width(14.dp)
                            .background(
                                brush = Brush.radialGradient(
                                    colors = stateHolder.purpleGradient,
                                    radius = 10f,
                                ),
                                shape = CircleShape,
                            )
                    )
                }
            }
        }
    }
}
