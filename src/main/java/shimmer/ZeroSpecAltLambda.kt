/*
 * A composable lambda that ignores its Boolean scope and returns AnimationSpecs.spring() called
 * without arguments.
 */
package shimmer

import androidx.compose.runtime.Composable
import animation.AnimatedState
import animation.AnimationSpecs
import animation.ContentModifier

internal val ZeroSpecAltLambda: @Composable AnimatedState.Scope<Boolean>.() -> ContentModifier = {
    AnimationSpecs.spring()
}
