// Stands in for Compose animation's transition types under their short names (the real types):
// AnimatedContentTransitionScope (s_2), EnterTransition (y1_2), ExitTransition (a2_2, b2_2) and
// AnimatedVisibilityScope (j0_2); and the scope's initial (g) and target (f) states, EnterTransition.plus (b).
package y

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

typealias s_2<S> = AnimatedContentTransitionScope<S>
typealias y1_2 = EnterTransition
typealias a2_2 = ExitTransition
typealias b2_2 = ExitTransition
typealias j0_2 = AnimatedVisibilityScope

fun <S> AnimatedContentTransitionScope<S>.g(): S = initialState
fun <S> AnimatedContentTransitionScope<S>.f(): S = targetState

fun EnterTransition.b(other: EnterTransition): EnterTransition = plus(other)
fun ExitTransition.b(other: ExitTransition): ExitTransition = plus(other)
