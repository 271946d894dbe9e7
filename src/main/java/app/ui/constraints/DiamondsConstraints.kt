/*
 * Places the diamonds just before the coins by linking their end to the coins' start. Their top
 * sits on the shared guideline, and they have a fixed 22dp height.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setHeight
import app.layout.BottomAnchor
import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.DimensionValue
import app.layout.HorizontalLinker
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor as VerticalAnchor
import app.layout.MeasureDefaults

/**
 * The coins reference supplies the only horizontal link, so the row reads diamonds then coins
 * toward the parent's end.
 */
internal class DiamondsConstraints(
    private val coins: ConstraintAnchors,
    private val anchor: VerticalAnchor,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        MeasureDefaults.applyDefaults(scope.end, coins.start, 16f, 4)
        HorizontalLinker.linkTo(scope.top, anchor, 4f, 4)

        scope.setWidth(DimensionValue(BottomAnchor))
        scope.setHeight(DimensionDp(22f))
    }
}
