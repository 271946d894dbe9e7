package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import transition.EnterTransitionFactory

/**
 * Incoming screen appears without animation; ScreenTransitions uses this as its enter default, as NoExitTransition
 * is its exit default.
 */
class LayoutSettings : EnterTransitionFactory {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition = EnterTransition.None
}
