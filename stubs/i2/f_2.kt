// Stands in for Compose UI layout names: ContentScale's companion (f_2.a_2), its scales lettered in declaration order,
// Layout(modifier, content, measurePolicy) (s_2.a) and materializerOf(modifier) (s_2.c, published internal API, reached
// past the visibility check).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package i2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf

object f_2 {
    object a_2 {
        val a = ContentScale.Crop
        val b = ContentScale.Fit
        val c = ContentScale.FillHeight
        val d = ContentScale.FillWidth
        val e = ContentScale.Inside
        val f = ContentScale.None
        val g = ContentScale.FillBounds
    }
}

object s_2 {
    @Composable
    fun a(modifier: Modifier, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) =
        Layout(content, modifier, measurePolicy)

    // Handed back in its compiled form (updater, composer, changed), as its callers invoke it.
    @Suppress("UNCHECKED_CAST")
    internal fun c(modifier: Modifier) =
        materializerOf(modifier) as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit
}
