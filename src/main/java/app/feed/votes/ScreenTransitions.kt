/*
 * Supplies the animations for a navigation destination: entering slides the screen in toward the
 * start edge, and exiting slides it out toward the end edge.
 */
package app.feed.votes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

internal object ScreenTransitions : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
    /**
     * Reusing enterTransition means a screen revealed by going back slides in the same way as one
     * being pushed, not mirrored.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition = enterTransition()
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition = exitTransition()
}
