// Stands in for Compose's PainterResources_androidKt: painterResource(id) called with the composer handed in.
package o2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object b_2 {
    private val read: @Composable (Int) -> Painter = { painterResource(it) }

    @Suppress("UNCHECKED_CAST")
    fun a(id: Int, composer: Composer): Painter = (read as (Int, Composer, Int) -> Painter)(id, composer, 0)
}
