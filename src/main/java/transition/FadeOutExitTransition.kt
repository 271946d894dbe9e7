package transition

import motion.TransitionEffect
import motion.TransitionScope
import animspec.AnimationSpecs
import androidx.compose.animation.fadeOut

/**
 * Exit factory that ScreenTransitions.lazyDefault pairs with DefaultEnterTransition.
 */
class FadeOutExitTransition : ExitTransitionFactory {
    override fun TransitionScope.exitTransition(): TransitionEffect {
        return fadeOut(AnimationSpecs.tween(700, 0, null, 6))
    }
}
