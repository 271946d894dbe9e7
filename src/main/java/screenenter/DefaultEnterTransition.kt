package screenenter

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import motion.StateCreatorKt
import motion.TransitionScope
import transition.EnterTransitionFactory

/**
 * Enter factory that ScreenTransitions.lazyDefault pairs with FadeOutExitTransition: the same 700 ms tween, fading in.
 */
class DefaultEnterTransition : EnterTransitionFactory {
    override fun TransitionScope.enterTransition(): StateCreatorKt = fadeIn(tween(700))
}
