// Stands in for Compose UI's draw modifiers under their short names: alpha (a_2.a), clip to a shape (g_2.a) and
// rotate by degrees (o_2.a); and fillMaxSize by a fraction under its readable name (fillSizeFraction).
package s1

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun a(m: Modifier, alpha: Float): Modifier = m.alpha(alpha)
}

object g_2 {
    fun a(m: Modifier, shape: Shape): Modifier = m.clip(shape)
}

object o_2 {
    fun a(m: Modifier, degrees: Float): Modifier = m.rotate(degrees)
}

fun Modifier.fillSizeFraction(fraction: Float): Modifier = fillMaxSize(fraction)
