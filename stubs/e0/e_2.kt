// Stands in for Compose's Arrangement object (androidx.compose.foundation.layout.Arrangement) under its short names.
package e0

import androidx.compose.foundation.layout.Arrangement

object e_2 {
    val a: Arrangement.Horizontal = Arrangement.Start
    val b: Arrangement.Horizontal = Arrangement.End
    val c: Arrangement.Vertical = Arrangement.Top
    val d: Arrangement.Vertical = Arrangement.Bottom
}
