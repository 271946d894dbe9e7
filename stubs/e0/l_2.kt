// Stands in for Compose's BoxKt: rememberBoxMeasurePolicy(alignment, propagateMinConstraints) called with the composer
// handed in (c), and RowKt's rowMeasurePolicy(horizontalArrangement, verticalAlignment) the same way (a2_2.a). Both
// are published internal API, so this reaches them past the visibility check.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package e0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object l_2 {
    private val policy: @Composable (Alignment, Boolean) -> MeasurePolicy = { a, p -> rememberBoxMeasurePolicy(a, p) }

    @Suppress("UNCHECKED_CAST")
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        (policy as (Alignment, Boolean, Composer, Int) -> MeasurePolicy)(alignment, propagateMinConstraints, composer, 0)
}

object a2_2 {
    private val policy: @Composable (Arrangement.Horizontal, Alignment.Vertical) -> MeasurePolicy =
        { h, v -> rowMeasurePolicy(h, v) }

    @Suppress("UNCHECKED_CAST")
    fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer): MeasurePolicy =
        (policy as (Arrangement.Horizontal, Alignment.Vertical, Composer, Int) -> MeasurePolicy)(horizontal, vertical, composer, 0)
}
