// Stands in for Compose's Brush companion under the v1 name (b1_2.a_2): a horizontal gradient from a colour list (e)
// and a radial gradient with its $default mask (c: center packed as an Offset's Long, radius, tile mode left out).
package v1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object b1_2 {
    object a_2 {
        fun e(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

        fun c(colors: List<Color>, center: Long, radius: Float, mask: Int): Brush = Brush.radialGradient(
            colors,
            if ((mask and 2) != 0) Offset.Unspecified
            else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())),
            if ((mask and 4) != 0) Float.POSITIVE_INFINITY else radius,
        )
    }
}
