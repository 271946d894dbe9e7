// Stands in for Compose animation-core's InfiniteTransitionKt called with the composer handed in:
// rememberInfiniteTransition(label) (c) and animateFloat on it (a, its $default mask leaving the label out).
package z

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object y0_2 {
    private val remember: @Composable (String) -> InfiniteTransition = { rememberInfiniteTransition(it) }
    private val animate: @Composable (InfiniteTransition, Float, Float, InfiniteRepeatableSpec<Float>, String) ->
        State<Float> = { transition, from, to, spec, label -> transition.animateFloat(from, to, spec, label) }

    @Suppress("UNCHECKED_CAST")
    fun c(label: String, composer: Composer, changed: Int): InfiniteTransition =
        (remember as (String, Composer, Int) -> InfiniteTransition)(label, composer, 0)

    @Suppress("UNCHECKED_CAST")
    fun a(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float, spec: InfiniteRepeatableSpec<Float>,
        label: String, composer: Composer, changed: Int, mask: Int,
    ): State<Float> = (animate as (InfiniteTransition, Float, Float, InfiniteRepeatableSpec<Float>, String, Composer,
        Int) -> State<Float>)(transition, initialValue, targetValue, spec,
        if ((mask and 16) != 0) "FloatAnimation" else label, composer, 0)
}
