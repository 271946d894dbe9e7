// Stands in for Compose's AspectRatioKt: aspectRatio(ratio, matchHeightConstraintsFirst) on a modifier.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    fun a(ratio: Float, m: Modifier, matchHeightConstraintsFirst: Boolean): Modifier =
        m.aspectRatio(ratio, matchHeightConstraintsFirst)
}
