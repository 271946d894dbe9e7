package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * A fun interface, so a lambda can stand in; the transition scope is the receiver.
 */
fun interface EnterTransitionFactory {
	fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition
}
