package pririlix

import androidx.compose.animation.b_2
import transition.ExitTransitionFactory
import y.b2_2
import y.s_2
import z.m_2

/**
 * Supplies the exit transition only, and the scope argument is ignored.
 */
internal class AnimationSpecFactory : ExitTransitionFactory {
    // 700 ms spec, remaining arguments left at their defaults
    override fun exitTransition(transitionScope: s_2): b2_2 =
        b_2.f(m_2.d(700, 0, null, 6), 2)
}
