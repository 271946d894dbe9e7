package transition

import motion.StateCreatorKt
import motion.TransitionScope

/**
 * A fun interface, so a lambda can stand in; TransitionScope is the receiver.
 */
fun interface EnterTransitionFactory {
	fun TransitionScope.enterTransition(): StateCreatorKt
}
