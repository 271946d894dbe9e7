/*
 * Bundles the four navigation transitions. The pop variants default to the forward ones, so
 * passing only enter and exit reuses them on back navigation. The shared default is built once, on
 * first access.
 */
package transition

import app.home.LayoutSettings
import screenenter.DefaultEnterTransition

class ScreenTransitions(
	val enterTransition: EnterTransitionFactory = LayoutSettings(),
	val exitTransition: ExitTransitionFactory = NoExitTransition(),
	val popEnterTransition: EnterTransitionFactory = enterTransition,
	val popExitTransition: ExitTransitionFactory = exitTransition,
) {
	companion object {
		val lazyDefault = lazy {
			ScreenTransitions(
				enterTransition = DefaultEnterTransition(),
				exitTransition = FadeOutExitTransition(),
			)
		}
	}
}
