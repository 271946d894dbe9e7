/*
 * Picks this destination's animations from the route on the other side of the transition: sideways
 * slides for the country selection and referral code neighbours, fades for any other route. Back
 * navigation reuses the forward rules, so the direction depends only on which neighbour is
 * involved.
 */
package onboarding.nameselection

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

@OptIn(ExperimentalAnimationApi::class)
object NameSelectionTransitions : DestinationStyle.Animated {
    /**
     * Arriving from country_selection_screen slides in toward Start, arriving from
     * referral_code_screen toward End, so the two neighbours bring this screen in from opposite
     * sides.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition():
        EnterTransition = when (initialState.destination.route) {
        "country_selection_screen" -> slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start
        )

        "referral_code_screen" -> slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End
        )

        else -> fadeIn()
    }

    /**
     * Exits mirror the entries: leaving for referral_code_screen slides out toward Start, leaving
     * for country_selection_screen toward End.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition():
        ExitTransition = when (targetState.destination.route) {
        "country_selection_screen" -> slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End
        )

        "referral_code_screen" -> slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Start
        )

        else -> fadeOut()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? =
        enterTransition()

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? =
        exitTransition()
}
