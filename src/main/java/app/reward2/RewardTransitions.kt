/*
 * Navigation style for reward screens that slides content horizontally: new content enters from
 * the right edge and old content leaves toward it.
 */
package app.reward2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object RewardTransitions : DestinationStyle.Animated {
    // Both directions use the full width of the content as offset
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideInHorizontally(initialOffsetX = { offset: Int -> offset })

    /**
     * A positive target offset moves outgoing content to the right by its full width.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        slideOutHorizontally(targetOffsetX = { offset: Int -> offset })

    /**
     * Back navigation reuses the forward transitions, so popping slides the same way as pushing.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? = enterTransition()
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? = exitTransition()
}
