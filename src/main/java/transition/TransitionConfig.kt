/*
 * Nullable counterpart of ScreenTransitions in which any transition may be absent. By default the
 * pop pair copies whatever enter and exit were given, including null.
 */
package transition

import com.onesignal.o4_2
import screenexit.DefaultExitTransition

class TransitionConfig(
	val enterTransition: EnterTransitionFactory? = null,
	val exitTransition: ExitTransitionFactory? = null,
	val popEnterTransition: EnterTransitionFactory? = enterTransition,
	val popExitTransition: ExitTransitionFactory? = exitTransition,
) {
	companion object {
		val lazyDefault = lazy { TransitionConfig(o4_2(), DefaultExitTransition()) }
	}
}
