// Stands in for Compose's Color and Brush under the app.graphics.paint names: the real types, and Color's builders
// from an ARGB Long or Int.
package app.graphics.paint

typealias Color = androidx.compose.ui.graphics.Color
typealias Brush = androidx.compose.ui.graphics.Brush

fun Color(argb: Long): Color = androidx.compose.ui.graphics.Color(argb)
fun Color(argb: Int): Color = androidx.compose.ui.graphics.Color(argb)
