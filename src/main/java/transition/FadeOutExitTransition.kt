/*
 * Exit transition that fades the leaving screen out over 700 milliseconds with the tween's default
 * easing; ScreenTransitions uses it in its lazy default.
 */
package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

class FadeOutExitTransition : ExitTransitionFactory {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
        return fadeOut(tween(700))
    }
}
