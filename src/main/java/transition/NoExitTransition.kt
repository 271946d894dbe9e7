/*
 * Exit transition that removes the leaving screen with no animation; ScreenTransitions falls back
 * to it when no exit transition is given.
 */
package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

class NoExitTransition : ExitTransitionFactory {
	override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
		return ExitTransition.None
	}
}
