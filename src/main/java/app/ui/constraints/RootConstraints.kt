/*
 * Makes the root span the parent with a fixed height from the constructor, linking all four sides
 * to the parent.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setHeight
import app.layout.setBias
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.DimensionValue
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.ParentAnchor

internal class RootConstraints(
    /** Height of the root in dp. */
    private val dimension: Float,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        scope.setHeight(DimensionDp(dimension))
        scope.setWidth(DimensionValue(ParentAnchor))

        MeasureDefaults.applyDefaults(scope.start, scope.parent.start, 0f, 6)

        MeasureDefaults.applyDefaults(scope.end, scope.parent.end, 0f, 6)

        // Top and bottom are both linked while the height is fixed, so the 0f bias set next
        // decides the vertical placement between them.
        HorizontalLinker.linkTo(scope.top, scope.parent.top, 0f, 6)
        HorizontalLinker.linkTo(scope.bottom, scope.parent.bottom, 0f, 6)
        scope.setBias(0f)
    }
}
