// Stands in for Compose's geometry Offset: the real type, with its x (d) and y (e) read from the packed value as
// its callers hand it in.
package u1

import androidx.compose.ui.geometry.Offset

typealias e_2 = Offset

fun Offset.Companion.d(packed: Long): Float = Offset(packed).x
fun Offset.Companion.e(packed: Long): Float = Offset(packed).y
