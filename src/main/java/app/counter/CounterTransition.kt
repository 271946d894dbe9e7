/*
 * Defines the enter and exit animation that AnimatedContent uses for each character cell of the
 * String counter.
 */
package app.counter

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith

/**
 * The new character rises from three times its height below on a spring (damping 0.8, stiffness
 * 500), fading in over 500 ms and scaling in over 300 ms. The old character fades and scales out
 * over 300 ms at the same time.
 */
val CounterTransition: AnimatedContentTransitionScope<Pair<Char, Int>>.() -> ContentTransform = {
    slideInVertically(
        animationSpec = spring(
            dampingRatio = 0.8f,
            stiffness = 500f
        )
    ) { height -> height * 3 } + fadeIn(tween(durationMillis = 500)) +
            scaleIn(tween(durationMillis = 300)) togetherWith
            fadeOut(tween(durationMillis = 300)) +
            scaleOut(tween(durationMillis = 300))

}
