package transition

import motion.TransitionEffect
import motion.TransitionScope
import animspec.AnimationSpecs

/**
 * Exit factory that ScreenTransitions.lazyDefault pairs with DefaultEnterTransition.
 */
class FadeOutExitTransition : ExitTransitionFactory {
    override fun TransitionScope.exitTransition(): TransitionEffect {
        return androidx.compose.animation.b_2.f(AnimationSpecs.tween(700, 0, null, 6), 2)
    }
}
