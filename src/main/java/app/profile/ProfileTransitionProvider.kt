/*
 * Supplies slide animations whose direction depends on whether the profile_screen route is
 * involved. Entering profile_screen slides in toward Start, any other target toward End; leaving
 * profile_screen slides out toward End, anything else toward Start. Pop transitions reuse these
 * functions.
 */
package app.profile

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle as AnimationRoot

object ProfileTransitionProvider : AnimationRoot.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
        if(targetState.destination.route == "profile_screen") {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        } else {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
        }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
        if(initialState.destination.route == "profile_screen") {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
        } else {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        }

    /**
     * targetState and initialState come from the scope, so a pop still picks its direction by
     * which entry is profile_screen.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition = enterTransition()

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition = exitTransition()
}
