/*
 * Animates an integer toward animationId over 1200 ms with an overshooting curve, and hands the
 * live State object to ConstraintLayoutContent inside a ConstraintLayout.
 */
package app.account

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun AccountAnimation(modifier: Modifier = Modifier, animationId: Int = 0) {
    // Curve with y1 above 1, so the animated value briefly overshoots its target
    val spec =
        tween<Int>(
            durationMillis = 1200,
            easing =
                CubicBezierEasing(
                    0.0f,
                    1.17f,
                    0.93f,
                    0.93f
                )
        )
    // The first composition starts at animationId without animating, so with the default 0 nothing
    // moves until a later call passes a different id, which retargets from the current value.
    val animationState =
        animateIntAsState(
            targetValue = animationId,
            animationSpec = spec,
            label = "account_animation"
        )
    ConstraintLayout(modifier = modifier) {
        ConstraintLayoutContent(model = animationState)
    }
}
