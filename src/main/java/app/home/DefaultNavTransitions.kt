/*
 * Gives every destination that uses this style a fade in when entering and a fade out when
 * leaving; NavBackStackEntry and the compose-destinations DestinationStyle.Animated are imported
 * under aliases.
 */
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry as BackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle.Animated as TransitionProvider

object DefaultNavTransitions : TransitionProvider {
    override fun AnimatedContentTransitionScope<BackStackEntry>.enterTransition(): EnterTransition {
        return fadeIn()
    }

    override fun AnimatedContentTransitionScope<BackStackEntry>.exitTransition(): ExitTransition {
        return fadeOut()
    }

    /**
     * The pop transitions reuse the forward ones, so going back fades the same way as going
     * forward, and neither returns null here.
     */
    override fun AnimatedContentTransitionScope<BackStackEntry>.popEnterTransition(): EnterTransition? {
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<BackStackEntry>.popExitTransition(): ExitTransition? {
        return exitTransition()
    }
}
