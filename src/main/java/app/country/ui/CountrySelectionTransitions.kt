/*
 * Gives the destination its animated style: content entering slides in toward the End side, and
 * content leaving slides out toward the Start side.
 */
package app.country.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope as TransitionScope
import androidx.navigation.NavBackStackEntry as AnimatedContentScope
import com.ramcosta.composedestinations.spec.DestinationStyle.Animated as TransitionProvider

internal object CountrySelectionTransitions : TransitionProvider {
    /**
     * End and Start follow layout direction, so the slides mirror in right-to-left locales.
     */
    override fun TransitionScope<AnimatedContentScope>.enterTransition(): EnterTransition =
        slideIntoContainer(TransitionScope.SlideDirection.End)

    override fun TransitionScope<AnimatedContentScope>.exitTransition(): ExitTransition =
        slideOutOfContainer(TransitionScope.SlideDirection.Start)
}
