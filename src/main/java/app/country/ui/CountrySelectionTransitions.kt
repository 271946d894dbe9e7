package app.country.ui

import animation.EnterTransition
import animation.ExitTransition
import animation.TransitionScope
import navhost.AnimatedContentScope
import style.ScreenStyle.TransitionProvider

/**
 * Enters sliding toward End and exits sliding toward Start.
 */
internal object CountrySelectionTransitions : TransitionProvider {
    override fun TransitionScope<AnimatedContentScope>.enterTransition(): EnterTransition =
        slideIntoContainer(TransitionScope.SlideDirection.End)

    override fun TransitionScope<AnimatedContentScope>.exitTransition(): ExitTransition =
        slideOutOfContainer(TransitionScope.SlideDirection.Start)
}
