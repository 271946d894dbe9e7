/*
 * Positions the back button by linking its start to the parent's start and its top to a guideline
 * supplied by the caller, then gives it a fixed square size.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setHeight
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.HorizontalLinker
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor as VerticalAnchor
import app.layout.MeasureDefaults

internal class BackButtonConstraints(
    private val backAnchor: VerticalAnchor,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        MeasureDefaults.applyDefaults(scope.start, scope.parent.start, 16f, 4)
        HorizontalLinker.linkTo(scope.top, backAnchor, 4f, 4)

        // One value sets both width and height, so the button stays square at 28dp, and a change
        // here changes both sides.
        val widthValue = 28f
        scope.setWidth(DimensionDp(widthValue))
        scope.setHeight(DimensionDp(widthValue))
    }
}
