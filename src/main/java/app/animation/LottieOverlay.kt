/*
 * Plays a Lottie animation in a popup once for each trigger event. The collector launched here
 * passes each event to FadeInCollector, which sets visible, plays the composition from its start
 * through the shared animatable, then clears visible. The visible state both mounts the popup and
 * drives its size fraction. Events are handled one at a time.
 */
package app.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.theme.AppColorsLocal
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.BiasAlignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun showOverlay(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec,
    contentScale: ContentScale = ContentScale.Fit,
    trigger: FlowTrigger = rememberTrigger()
) {
    val composition = rememberLottieComposition(spec).value
    if (composition == null) {
        return
    }
    val animatable = rememberLottieAnimatable()
    val visible = remember { mutableStateOf(false) }
    // Grows from 0 to 0.7 of the available size as the popup appears.
    val fraction by animateFloatAsState(if (visible.value) 0.7f else 0f)
    // Keyed on Unit, so it keeps the trigger and composition it first captured. Events emitted
    // before this starts, while the composition is still loading, have no collector and are
    // dropped.
    LaunchedEffect(Unit) {
        trigger.events.collect(FadeInCollector(animatable, composition, visible))
    }

    if (visible.value) {
        // Back press and outside clicks cannot dismiss it, so only visible turning false removes
        // it.
        Popup(
            alignment = BiasAlignment(0f, -0.4f),
            onDismissRequest = {},
            properties = PopupProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            LottieAnimation(
                composition = composition,
                progress = { animatable.progress },
                modifier = modifier.fillMaxSize(fraction).background(
                    AppColorsLocal.current.warmGreyExtraLight,
                    RoundedCornerShape(8.dp)
                ),
                contentScale = contentScale
            )
        }
    }
}

@Composable
fun rememberTrigger(): FlowTrigger {
    // Callers cannot reach the default trigger, so to play the overlay, create a trigger here and
    // pass it in.
    return remember { FlowTrigger() }
}
