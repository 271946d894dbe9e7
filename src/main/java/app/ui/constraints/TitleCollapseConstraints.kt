/*
 * Positions the collapsed title with the same horizontal links as the share title, between the
 * back button's end and the diamonds' start.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setBias
import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import app.layout.DimensionValue
import app.layout.HorizontalLinker
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor as VerticalAnchor
import app.layout.MeasureDefaults
import app.layout.ParentAnchor

internal class TitleCollapseConstraints(
    private val backButton: ConstraintAnchors,
    private val diamonds: ConstraintAnchors,
    private val anchor: VerticalAnchor,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        val start = scope.start
        MeasureDefaults.applyDefaults(start, backButton.end, 16f, 4)

        // 24f instead of the share title's 4f places this title lower against the same guideline.
        HorizontalLinker.linkTo(scope.top, anchor, 24f, 4)
        MeasureDefaults.applyDefaults(scope.end, diamonds.start, 16f, 4)

        // This bias and the larger top margin are the only differences from ShareTitleConstraints.
        scope.setBias(0f)

        scope.setWidth(DimensionValue(ParentAnchor))
    }
}
