package app.binding

import androidx.compose.ui.node.d_2
import app.compose.layout.positionOf
import e2.SheetDragState
import kotlin.math.roundToInt

internal object NodeLayoutHelper {

    /** A [SheetDragState] with no behaviour of its own. */
    @JvmField
    val EmptyLayoutModifier: SheetDragState = object : SheetDragState() {}

    /** Lays [view] out at the rounded position of [node], keeping its measured size. */
    @JvmStatic
    fun placeAt(
        view: i3.e_2,
        node: d_2,
    ) {
        // The position is rounded to whole pixels, e.g. 10.5 becomes 11 and 10.4 becomes 10. Width
        // and height stay at the measured size.
        val position = positionOf(node.H.b)
        val offsetX = position.x.roundToInt()
        val offsetY = position.y.roundToInt()
        view.layout(
            offsetX,
            offsetY,
            offsetX + view.measuredWidth,
            offsetY + view.measuredHeight
        )
    }
}
