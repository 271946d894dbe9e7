// Stands in for Compose's Int.sp extension under its short name (f3.e, as in `48.e`); hands on to androidx.compose.ui.unit.sp.
package f3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val Int.e: TextUnit get() = this.sp
