// Stands in for Compose's BoxScopeInstance (d_2.a): a BoxScope, with align under its short name (e). The instance is
// published internal API, so this reaches it past the visibility check.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object d_2 {
    object a : BoxScope by BoxScopeInstance {
        fun e(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
    }
}
