/*
 * Supplies slide animations for league destinations. The slide direction depends only on whether
 * the other end of the transition is the divisions screen, and pop transitions reuse the same
 * rule.
 */
package app.league.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.league.screens.LeagueDivisionsScreen
import com.ramcosta.composedestinations.spec.DestinationStyle

object LeagueTransitions : DestinationStyle.Animated {

    // Screens reached from or heading to the divisions screen slide the opposite way.
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        // initialState is the screen being left; arriving from divisions slides in toward End,
        // while arriving from any other screen slides in toward Start.
        return if (initialState.destination.route == LeagueDivisionsScreen.route) {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
        } else {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        // targetState is the screen being opened; leaving for divisions slides out toward Start,
        // leaving for anything else toward End.
        return if (targetState.destination.route == LeagueDivisionsScreen.route) {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        } else {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? {
        // On back navigation the same route test runs against the pop's own initial and target
        // states.
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? {
        return exitTransition()
    }
}
