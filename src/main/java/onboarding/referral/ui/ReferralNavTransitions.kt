/*
 * Sets the referral screen's transitions. Leaving for, or arriving from, name_selection_screen
 * slides horizontally, and any other route fades. The pop transitions delegate to the forward
 * ones, so back navigation animates the same way.
 */
package onboarding.referral.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object ReferralNavTransitions : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition {
        return exitTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition {
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        // Decides by the target route. A null or any other route falls to else and fades out.
        return when (targetState.destination.route) {
            "name_selection_screen" -> slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
            else -> fadeOut()
        }
    }

    /**
     * Decides by the route being left. Coming back from name_selection_screen slides in with
     * direction Start, the counterpart of the End slide above.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        return when (initialState.destination.route) {
            "name_selection_screen" -> slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
            else -> fadeIn()
        }
    }
}
