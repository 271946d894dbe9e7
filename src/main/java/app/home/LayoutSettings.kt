package app.home

import androidx.compose.animation.EnterTransition
import motion.StateCreatorKt
import motion.TransitionScope
import transition.EnterTransitionFactory

/**
 * Incoming screen appears without animation; ScreenTransitions uses this as its enter default, as NoExitTransition
 * is its exit default.
 */
class LayoutSettings : EnterTransitionFactory {
    override fun TransitionScope.enterTransition(): StateCreatorKt = EnterTransition.None
}
