// Stands in for Compose UI layout names: materializerOf(modifier) (s_2.c, published internal API, reached past the
// visibility check), which PostActions' hand-written composer code calls.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package i2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

object s_2 {
    // Handed back in its compiled form (updater, composer, changed), as its callers invoke it.
    @Suppress("UNCHECKED_CAST")
    internal fun c(modifier: Modifier) =
        materializerOf(modifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
}
