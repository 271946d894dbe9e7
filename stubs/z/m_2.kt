// Stands in for Compose's animation-core names: tween with its $default mask (m_2.d), infiniteRepeatable (m_2.a), the easings (k0_2, i0_2:
// FastOutSlowIn a, LinearOutSlowIn b, FastOutLinearIn c, Linear d), Animatable (b_2) and
// AnimationVector1D (p_2).
package z

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

typealias b_2<T, V> = Animatable<T, V>
typealias p_2 = AnimationVector1D

object m_2 {
    // infiniteRepeatable(animation, repeatMode by index: Restart 0, Reverse 1) with its $default mask.
    fun <T> a(animation: DurationBasedAnimationSpec<T>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, if ((mask and 2) != 0) RepeatMode.Restart else RepeatMode.entries[repeatMode])

    fun <T> d(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
        if ((mask and 1) != 0) 300 else durationMillis, if ((mask and 2) != 0) 0 else delayMillis,
        if ((mask and 4) != 0 || easing == null) FastOutSlowInEasing else easing
    )
}

object k0_2 {
    val a: Easing = FastOutSlowInEasing
    val b: Easing = LinearOutSlowInEasing
    val c: Easing = FastOutLinearInEasing
    val d: Easing = LinearEasing
}

typealias i0_2 = k0_2
