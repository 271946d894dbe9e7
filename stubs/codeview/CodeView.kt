// Stands in for the code-drawing view that the club card imports (codeview.CodeView): draws a code's characters as
// a plain bar code, one bar pair per bit, with no check digits or standard symbology.
package codeview

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/** How the code is drawn: bars across the height when vertical, light bars on dark when inverted, and the kind of code. */
data class CodeViewConfig(
    val vertical: Boolean,
    val inverted: Boolean,
    val mirrored: Boolean,
    val type: CodeViewType,
)

sealed class CodeViewType {
    /** A plain bar code; margin is the number of blank bars drawn at each end. */
    data class Standard(val margin: Int) : CodeViewType()
}

@Composable
fun CodeView(modifier: Modifier, code: String, config: CodeViewConfig) {
    val margin = (config.type as CodeViewType.Standard).margin
    val bits = code.toByteArray().flatMap { byte -> (7 downTo 0).map { (byte.toInt() shr it) and 1 == 1 } }
    val bars = List(margin) { false } + bits.let { if (config.mirrored) it.reversed() else it } + List(margin) { false }
    val ink = if (config.inverted) Color.White else Color.Black
    Canvas(modifier = modifier) {
        if (bars.isEmpty()) return@Canvas
        val length = if (config.vertical) size.height else size.width
        val step = length / bars.size
        bars.forEachIndexed { index, on ->
            if (!on) return@forEachIndexed
            val start = index * step
            if (config.vertical) {
                drawRect(ink, Offset(0f, start), Size(size.width, step))
            } else {
                drawRect(ink, Offset(start, 0f), Size(step, size.height))
            }
        }
    }
}
