/*
 * Places the share title between the back button and the diamonds. Its start links to the back
 * button's end and its end to the diamonds' start, both with 16f, and its top sits on the shared
 * guideline with 4f.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import app.layout.HorizontalLinker
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor as VerticalAnchor
import app.layout.MeasureDefaults
import app.layout.ParentAnchor
import app.layout.DimensionValue

internal class ShareTitleConstraints(
    private val backButton: ConstraintAnchors,
    private val diamonds: ConstraintAnchors,
    private val anchor: VerticalAnchor,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        val start = scope.start
        MeasureDefaults.applyDefaults(start, backButton.end, 16f, 4)

        HorizontalLinker.linkTo(scope.top, anchor, 4f, 4)
        MeasureDefaults.applyDefaults(scope.end, diamonds.start, 16f, 4)

        // The width uses the ParentAnchor value like the full-width elements, but here both ends
        // link to sibling references rather than to the parent.
        scope.setWidth(DimensionValue(ParentAnchor))
    }
}
