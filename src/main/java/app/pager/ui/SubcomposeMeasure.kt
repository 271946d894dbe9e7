/*
 * Supplies the measure policy behind SubcomposeMeasure. The heights reach renderPages only through
 * the callback, while the layout itself takes no space.
 */
package app.pager.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

// Measures the first node of every page and reports the resulting heights
class HeightsMeasurePolicy(
    private val pages: List<@Composable () -> Unit>,
    private val onHeightsMeasured: (List<Int>) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override operator fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // The page index is the slot id, so each page keeps the same slot across measure passes.
        val subcomposables = pages.mapIndexed { index, page -> scope.subcompose(index, page) }
        // Only the first root node of each page is measured, and a page that emits no node makes
        // first() throw.
        onHeightsMeasured(subcomposables.map { it.first().measure(constraints).height })
        return scope.layout(0, 0, placementBlock = EmptyLayout)
    }
}
