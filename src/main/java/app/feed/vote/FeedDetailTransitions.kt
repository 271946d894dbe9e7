/*
 * Chooses slide directions for the feed detail destination based on whether the other side of the
 * navigation is the votes route. Entering from votes slides toward End and exiting to votes slides
 * toward Start, mirroring the default directions. Pop transitions reuse the same rules, so back
 * navigation picks directions the same way.
 */
package app.feed.vote

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.feed.screens.FeedVotesScreen
import navigation.TransitionProvider

object FeedDetailTransitions : TransitionProvider {

	override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
		val transitionScope = this
		val route = transitionScope.initialState.destination.route
		// Only an exact match with the votes route pattern flips the direction; any other route,
		// or a null one, gets the default Start slide.
		return if (route == FeedVotesScreen.votesRoutePattern) {
			transitionScope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
		} else {
			transitionScope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
		}
	}

	override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
		val transitionScope = this
		val route = transitionScope.targetState.destination.route
		return if (route == FeedVotesScreen.votesRoutePattern) {
			transitionScope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
		} else {
			transitionScope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
		}
	}

	override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition = enterTransition()

	override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition = exitTransition()
}
