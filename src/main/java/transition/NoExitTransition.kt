package transition

import motion.ExitTransition
import motion.TransitionEffect
import motion.TransitionScope

/**
 * Outgoing screen disappears without animation; ScreenTransitions uses this as its exit default.
 */
class NoExitTransition : ExitTransitionFactory {
	override fun TransitionScope.exitTransition(): TransitionEffect {
		return ExitTransition.None
	}
}
