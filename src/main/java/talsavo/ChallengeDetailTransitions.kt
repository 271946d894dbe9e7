/*
 * Chooses the slide-and-fade animation for a screen from the route it is leaving or entering.
 * Every case pairs a 300 ms slide with a fade. The slide direction flips when the other route is
 * the DranoVio settings destination. Pop animations call the same two methods, so going back
 * follows the same route check.
 */
package talsavo

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.navigation.challenge.DranoVioSettingsDestination
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import androidx.navigation.NavBackStackEntry as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope as TransitionScope

object ChallengeDetailTransitions : AnimationRoot.Animated {
    override fun TransitionScope<AnimatedContentScope>.enterTransition(): EnterTransition =
        when (initialState.destination.route) {
            DranoVioSettingsDestination.route -> {
                // The offset keeps about a tenth of the full distance: for 1000 px, 1000 - 900 =
                // 100. The screen moves only slightly while the 150 ms fade shows it.
                slideIntoContainer(
                    SlideDirection.End,
                    animationSpec = tween(300),
                    initialOffset = { it - (it * 0.9).toInt() }
                ) + fadeIn(
                    tween(150)
                )
            }

            else -> {
                slideIntoContainer(
                    SlideDirection.Start,
                    animationSpec = tween(300),
                    initialOffset = { it - (it * .9).toInt() }
                ) + fadeIn(
                    tween(150)
                )
            }
        }

    /**
     * This uses the route being navigated to. Heading to settings slides toward Start with a 300
     * ms fade; any other route slides toward End with a 200 ms fade.
     */
    override fun TransitionScope<AnimatedContentScope>.exitTransition(): ExitTransition =
        when (targetState.destination.route) {
            DranoVioSettingsDestination.route -> {
                slideOutOfContainer(
                    SlideDirection.Start,
                    animationSpec = tween(300),
                    targetOffset = { it - (it * 0.9).toInt() }) + fadeOut(
                    tween(300)
                )
            }

            else -> {
                slideOutOfContainer(
                    SlideDirection.End,
                    animationSpec = tween(300),
                    targetOffset = { it - (it * 0.9).toInt() }) + fadeOut(
                    tween(200)
                )
            }
        }

    /**
     * On a pop, the route being left becomes initialState, so the direction is chosen by the
     * screen being popped.
     */
    override fun TransitionScope<AnimatedContentScope>.popEnterTransition(): EnterTransition? =
        enterTransition()

    override fun TransitionScope<AnimatedContentScope>.popExitTransition(): ExitTransition? =
        exitTransition()
}
