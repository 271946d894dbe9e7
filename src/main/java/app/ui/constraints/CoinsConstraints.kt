/*
 * Places the coins element against the parent's end, with its top on the shared guideline and a
 * fixed 22dp height.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setHeight
import app.layout.BottomAnchor
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.DimensionValue
import app.layout.HorizontalLinker
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor as VerticalAnchor
import app.layout.MeasureDefaults

internal class CoinsConstraints(
    private val anchor: VerticalAnchor,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        MeasureDefaults.applyDefaults(scope.end, scope.parent.end, 16f, 4)
        HorizontalLinker.linkTo(scope.top, anchor, 4f, 4)

        // Only the end side is linked. DiamondsConstraints links its own end to the coins' start,
        // so moving the coins moves the diamonds with them.
        scope.setWidth(DimensionValue(BottomAnchor))
        scope.setHeight(DimensionDp(22f))
    }
}
