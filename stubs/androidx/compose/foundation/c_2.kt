// Stands in for Compose's BackgroundKt: background by colour (c) or by brush and shape with a $default mask (a).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object c_2 {
    fun a(m: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        m.background(brush, if ((mask and 2) != 0 || shape == null) RectangleShape else shape)

    fun c(m: Modifier, color: Color): Modifier = m.background(color)
}
