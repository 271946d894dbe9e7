package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * A fun interface, so a lambda can stand in; the transition scope is the receiver.
 */
fun interface ExitTransitionFactory {
	fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition
}
