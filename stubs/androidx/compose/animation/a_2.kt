// Stands in for Compose's AnimationModifierKt: animateContentSize(spec) with its $default mask (bit 1: spec left out).
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object a_2 {
    fun a(modifier: Modifier, spec: FiniteAnimationSpec<IntSize>?, mask: Int): Modifier =
        if ((mask and 1) != 0 || spec == null) modifier.animateContentSize() else modifier.animateContentSize(spec)
}
