/*
 * Wraps a raw Lottie success composition in a composable that hands it to showOverlay at a fixed
 * 160 dp height, leaving the modifier and the FlowTrigger to the caller and passing the trigger
 * straight through.
 */
package app.dialog4

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.FlowTrigger
import app.animation.rememberTrigger
import app.animation.showOverlay
import com.selmenix.squad.R
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * Plays the success_anim_dot raw Lottie composition. If no trigger is supplied, one comes from
 * rememberTrigger.
 */
@Composable
fun SuccessAnimation(
    modifier: Modifier = Modifier,
    trigger: FlowTrigger = rememberTrigger(),
) {
    val animModifier = modifier.height(160.dp)
    // FillHeight scales the composition to match that fixed height.
    showOverlay(
        spec = LottieCompositionSpec.RawRes(R.raw.success_anim_dot),
        modifier = animModifier,
        contentScale = ContentScale.FillHeight,
        trigger = trigger
    )
}
