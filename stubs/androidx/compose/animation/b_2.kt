// Stands in for Compose's EnterExitTransitionKt under its short names, with the $default mask: fadeIn (e), fadeOut
// (f), slideInHorizontally (n) and slideOutHorizontally (p).
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.VisibilityThreshold

object b_2 {
    fun e(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition =
        fadeIn(spec ?: spring(stiffness = Spring.StiffnessMediumLow), if ((mask and 2) != 0) 0f else initialAlpha)

    fun f(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = fadeOut(spec ?: spring(stiffness = Spring.StiffnessMediumLow))

    fun n(initialOffsetX: (Int) -> Int, mask: Int): EnterTransition =
        slideInHorizontally(spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold), initialOffsetX)

    fun p(targetOffsetX: (Int) -> Int, mask: Int): ExitTransition =
        slideOutHorizontally(spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold), targetOffsetX)
}
