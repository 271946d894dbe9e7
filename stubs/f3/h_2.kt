// Stands in for Compose's DpKt under its f3 name: DpSize from a width and a height in dp (b).
package f3

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object h_2 {
    fun b(width: Float, height: Float): DpSize = DpSize(width.dp, height.dp)
}
