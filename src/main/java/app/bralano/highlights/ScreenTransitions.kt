/*
 * Destination style that animates screen changes as horizontal slides and reuses the same slides
 * when navigating back.
 */
package app.bralano.highlights

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot
import androidx.navigation.NavBackStackEntry

object ScreenTransitions : AnimationRoot.Animated {

    /**
     * The lambda gets the full width and returns it as the start offset, so the new screen enters
     * from the right edge.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition = slideInHorizontally { it }

    /**
     * The target offset is the full width, so the outgoing screen moves off to the right.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition = slideOutHorizontally { it }

    /**
     * Back navigation reuses the forward animations, so popping looks the same as pushing.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? = enterTransition()

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? = exitTransition()
}
