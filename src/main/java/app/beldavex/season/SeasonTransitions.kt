/*
 * Screen transitions that pair a horizontal slide with a fade for both entering and leaving. Back
 * navigation reuses the same forward animations.
 */
package app.beldavex.season

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Horizontal slide-and-fade transitions for destinations.
 */
object SeasonTransitions : DestinationStyle.Animated {
    /**
     * SlideInOffsetLambda gives a positive start offset, so the screen slides in from the right.
     * For example, a width of 1080 gives 1080 - 756 = 324 pixels.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        slideInHorizontally(initialOffsetX = SlideInOffsetLambda) + fadeIn()

    /**
     * The target offset is positive, so the leaving screen moves toward the right while it fades.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        slideOutHorizontally(targetOffsetX = SlideOutOffsetLambda) + fadeOut()

    /**
     * Because pop reuses the forward transitions, going back also enters from the right rather
     * than from the left.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? =
        enterTransition()

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? =
        exitTransition()
}
