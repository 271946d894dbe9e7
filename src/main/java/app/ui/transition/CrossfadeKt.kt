/*
 * Lets callers pass a plain target state: updateTransition builds a transition under label, and
 * Transition.Crossfade fades between the contents.
 */
package app.ui.transition

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (targetState: T) -> Any? = { it },
    label: String = "CrossfadeKey",
    content: @Composable (T) -> Unit,
) {
    // Each call with a new targetState updates this transition, and the crossfade animates when
    // contentKey yields a different key.
    val transitionState = updateTransition(targetState, label)
    transitionState.Crossfade(
        modifier,
        animationSpec,
        contentKey,
        content,
    )
}
