// Stands in for Compose animation's transition types under their short names (the real types):
// AnimatedContentTransitionScope (s_2), EnterTransition (y1_2), ExitTransition (a2_2, b2_2) and
// AnimatedVisibilityScope (j0_2); and the scope's initial (g) and target (f) states, EnterTransition.plus (b), and its
// slideIntoContainer (a) and slideOutOfContainer (b) with the direction as SlideDirection's index (Left 0 .. Start 4, End 5).
package y

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

typealias s_2<S> = AnimatedContentTransitionScope<S>
typealias y1_2 = EnterTransition
typealias a2_2 = ExitTransition
typealias b2_2 = ExitTransition
typealias j0_2 = AnimatedVisibilityScope

fun <S> AnimatedContentTransitionScope<S>.g(): S = initialState
fun <S> AnimatedContentTransitionScope<S>.f(): S = targetState

fun EnterTransition.b(other: EnterTransition): EnterTransition = plus(other)
fun ExitTransition.b(other: ExitTransition): ExitTransition = plus(other)

private val slideDirections = listOf(
    AnimatedContentTransitionScope.SlideDirection.Left, AnimatedContentTransitionScope.SlideDirection.Right,
    AnimatedContentTransitionScope.SlideDirection.Up, AnimatedContentTransitionScope.SlideDirection.Down,
    AnimatedContentTransitionScope.SlideDirection.Start, AnimatedContentTransitionScope.SlideDirection.End,
)

fun <S> AnimatedContentTransitionScope<S>.a(direction: Int, spec: FiniteAnimationSpec<IntOffset>, offset: (Int) -> Int): EnterTransition =
    slideIntoContainer(slideDirections[direction], spec, offset)

fun <S> AnimatedContentTransitionScope<S>.b(direction: Int, spec: FiniteAnimationSpec<IntOffset>, offset: (Int) -> Int): ExitTransition =
    slideOutOfContainer(slideDirections[direction], spec, offset)
