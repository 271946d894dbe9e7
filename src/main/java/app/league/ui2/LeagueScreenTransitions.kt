/*
 * Chooses a league destination's enter and exit animations from the neighbouring route. The
 * rewards route crossfades, the "all_leagues_screen" route slides one way, and every other route
 * slides the other way. Pop animations delegate to the push ones, so only the neighbouring route
 * decides the effect.
 */
package app.league.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle
import velnoria.RewardsDestination

object LeagueScreenTransitions : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        return when (initialState.destination.route) {
            // Checked first, so arriving from rewards fades even though every other case slides.
            RewardsDestination.route -> fadeIn()
            "all_leagues_screen" -> slideIntoContainer(SlideDirection.End)
            else -> slideIntoContainer(SlideDirection.Start)
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        // Mirrors enterTransition but is keyed on targetState, the route being navigated to.
        return when (targetState.destination.route) {
            RewardsDestination.route -> fadeOut()
            "all_leagues_screen" -> slideOutOfContainer(SlideDirection.Start)
            else -> slideOutOfContainer(SlideDirection.End)
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition {
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition {
        return exitTransition()
    }
}
