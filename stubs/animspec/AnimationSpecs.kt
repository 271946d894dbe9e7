// Stands in for Compose animation-core's tween under the animspec name, with its $default mask; hands on to z.m_2.d.
package animspec

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import z.m_2

object AnimationSpecs {
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        m_2.d(durationMillis, delayMillis, easing, mask)
}
