/*
 * Gives the challenge list its animations. The choice depends on whether the neighbouring route is
 * the challenge details pattern. Entering from details slides toward End, and leaving for details
 * slides toward Start. Any other route uses the opposite direction. Back navigation reuses the
 * forward methods, so one route check controls both cases.
 */
package talsavo

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.navigation.challenge.ChallengeDetailsDestination
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import androidx.navigation.NavBackStackEntry as AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope as TransitionScope

object ChallengeListTransitions : AnimationRoot.Animated {
    override fun TransitionScope<AnimatedContentScope>.enterTransition(): EnterTransition =
        when (initialState.destination.route) {
            // This compares against ROUTE_PATTERN, not a filled-in route. An entry's destination
            // route holds the argument placeholders, so a concrete details path would never match
            // here.
            ChallengeDetailsDestination.ROUTE_PATTERN -> {
                slideIntoContainer(
                    SlideDirection.End,
                    animationSpec = tween(300),
                    initialOffset = { it - (it * 0.9).toInt() }
                ) + fadeIn(
                    tween(150)
                )
            }

            else -> {
                // When the incoming route is not details, the screen slides in from the other
                // side. The offset still keeps only a tenth of the width: 500 px becomes 50.
                slideIntoContainer(
                    SlideDirection.Start,
                    animationSpec = tween(300),
                    initialOffset = { it - (it * .9).toInt() }
                ) + fadeIn(
                    tween(150)
                )
            }
        }

    override fun TransitionScope<AnimatedContentScope>.exitTransition(): ExitTransition =
        when (targetState.destination.route) {
            // Leaving for details uses a fade as long as the slide. Other exits fade in 200 ms, so
            // they finish early.
            ChallengeDetailsDestination.ROUTE_PATTERN -> {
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

    override fun TransitionScope<AnimatedContentScope>.popEnterTransition(): EnterTransition? =
        enterTransition()

    /**
     * Returns whatever exitTransition picks for the current targetState. It adds no special
     * handling for pops.
     */
    override fun TransitionScope<AnimatedContentScope>.popExitTransition(): ExitTransition? =
        exitTransition()
}
