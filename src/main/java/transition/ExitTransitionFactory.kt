package transition

import motion.TransitionEffect
import motion.TransitionScope

/**
 * A fun interface, so a lambda can stand in; TransitionScope is the receiver.
 */
fun interface ExitTransitionFactory {
	fun TransitionScope.exitTransition(): TransitionEffect
}
