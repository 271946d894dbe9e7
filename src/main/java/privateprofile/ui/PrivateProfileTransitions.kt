/*
 * Supplies slide animations for a navigation destination, choosing each direction by whether the
 * other side of the transition is the route named home_screen. Pop transitions reuse the forward
 * ones.
 */
package privateprofile.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot

object PrivateProfileTransitions : AnimationRoot.Animated {

    // 4 and 5 select opposite slide directions, swapped when the home screen is involved.
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        if (initialState.destination.route == "home_screen") slideIntoContainer(SlideDirection.Start)
        else slideIntoContainer(SlideDirection.End)

    /**
     * Leaving for home_screen slides out toward End, mirroring the Start entry from it; any other
     * target slides out toward Start.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        if (targetState.destination.route == "home_screen") slideOutOfContainer(SlideDirection.End)
        else slideOutOfContainer(SlideDirection.Start)

    /**
     * Back navigation reuses the forward rules, so the initial and target states pick the
     * direction the same way.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? {
        return enterTransition()
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? {
        return exitTransition()
    }
}
