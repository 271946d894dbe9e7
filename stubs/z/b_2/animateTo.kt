// Stands in for the static animateTo$default of Compose's Animatable (z.b_2): b(animatable, target, spec, block, mask)
// animates to the target with the spec, the initial velocity left at its default. A package under the typealias's
// name, so that the callers' z.b_2.b resolves.
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package z.b_2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

suspend fun <T, V : AnimationVector> b(
    animatable: Animatable<T, V>, targetValue: T, spec: AnimationSpec<T>, block: (Animatable<T, V>.() -> Unit)?, mask: Int,
) = animatable.animateTo(targetValue, spec, block = block)
