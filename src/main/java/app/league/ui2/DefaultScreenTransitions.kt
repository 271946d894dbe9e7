/*
 * Picks slide animations from whether the ranking route is on the other side of the move. Arriving
 * from ranking slides toward End and leaving to ranking slides toward Start. Any other route uses
 * the opposite direction. Pop transitions reuse the push ones, so going back animates by the same
 * rule for the same pair of routes.
 */
package app.league.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle
import app.league.screens.LeagueRankingScreen

object DefaultScreenTransitions : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        // Keyed on the route being left. For example, returning from the ranking screen slides in
        // toward End, while coming from anywhere else slides toward Start.
        return when (initialState.destination.route) {
            LeagueRankingScreen.route -> slideIntoContainer(SlideDirection.End)
            else -> slideIntoContainer(SlideDirection.Start)
        }
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        return when (targetState.destination.route) {
            LeagueRankingScreen.route -> slideOutOfContainer(SlideDirection.Start)
            else -> slideOutOfContainer(SlideDirection.End)
        }
    }

    /**
     * Delegates within the same scope, so on a pop initialState is the popped entry and the
     * ranking check applies to it unchanged.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition {
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition {
        return exitTransition()
    }
}
