// Stands in for Compose UI's LayoutNode (internal there) as its callers reach it: its coordinates (H.b, the node
// chain's inner coordinator), and LayoutNode.NoIntrinsicsMeasurePolicy (d_3): a measure policy whose intrinsic
// measurements fail with the given message (its measure is the subclass's, in MeasurePolicy's receiver form).
package androidx.compose.ui.node

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy

class d_2(val H: Chain) {
    class Chain(val b: LayoutCoordinates)

    abstract class d_3(private val error: String) : MeasurePolicy {
        override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
            throw IllegalStateException(error)

        override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
            throw IllegalStateException(error)

        override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
            throw IllegalStateException(error)

        override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
            throw IllegalStateException(error)
    }
}
