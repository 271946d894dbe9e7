/*
 * Animated destination style for Compose Destinations. Entering screens slide from the Start side
 * over 300 ms with a 150 ms fade-in. Exiting screens slide toward the End side over 300 ms with a
 * 200 ms fade-out. Pop transitions reuse the same two animations.
 */
package transition2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object TransitionSpecs : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        // The offset lambda turns the full width into a short travel: a width of 1000 gives 1000 −
        // 900 = 100, so only about a tenth of the width is traversed.
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(300),
            { it - (it * 0.9).toInt() }
        ).plus(
            fadeIn(tween(150))
        )
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        // The same tenth-of-width offset applies here; the 200 ms fade-out outlasts the 150 ms
        // fade-in of the incoming screen.
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(300),
            { it - (it * 0.9).toInt() }
        ).plus(fadeOut(tween(200)))
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition {
        // Back navigation plays the forward enter animation rather than a mirrored one.
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition {
        return exitTransition()
    }
}
