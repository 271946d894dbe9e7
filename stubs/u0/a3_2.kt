// Stands in for Material's Icon(painter, contentDescription, modifier, tint) called with the composer handed in (a).
package u0

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object a3_2 {
    private val icon: @Composable (Painter, String?, Modifier, Color) -> Unit = { p, d, m, t -> Icon(p, d, m, t) }

    @Suppress("UNCHECKED_CAST")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int,
        mask: Int) = (icon as (Painter, String?, Modifier, Color, Composer, Int) -> Unit)(
        painter, contentDescription, modifier, tint, composer, 0
    )
}
