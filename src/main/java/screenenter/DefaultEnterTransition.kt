package screenenter

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import transition.EnterTransitionFactory

/**
 * Enter factory that ScreenTransitions.lazyDefault pairs with FadeOutExitTransition: the same 700 ms tween, fading in.
 */
class DefaultEnterTransition : EnterTransitionFactory {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition = fadeIn(tween(700))
}
