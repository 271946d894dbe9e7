// Stands in for Compose UI layout names: ContentScale's companion (f_2.a_2), its scales lettered in declaration order,
// and Layout(modifier, content, measurePolicy) (s_2.a).
package i2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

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
}
