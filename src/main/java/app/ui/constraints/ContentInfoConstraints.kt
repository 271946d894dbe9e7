/*
 * Pins the content info block to the parent's start, end and bottom. The banner and collapse
 * background instead link to the top, so this block hangs from the bottom edge.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setHeight
import app.layout.setBias
import app.layout.BottomAnchor
import app.layout.ConstraintScope
import app.layout.DimensionValue
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.ParentAnchor

internal object ContentInfoConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        // Calculate anchors for content info
        val anchors = scope.parent

        MeasureDefaults.applyDefaults(scope.start, anchors.start, 0f, 6)
        MeasureDefaults.applyDefaults(scope.end, anchors.end, 0f, 6)

        val bottomAnchor = scope.bottom
        HorizontalLinker.linkTo(bottomAnchor, anchors.bottom, 0f, 6)

        // Bias 1f matches the bottom-only vertical link and mirrors the 0f used by the top-linked
        // collapse background.
        scope.setBias(1f)

        // Custom constraints
        scope.setWidth(DimensionValue(ParentAnchor))
        // The height uses the BottomAnchor dimension value, the same value coins and diamonds use
        // for their widths.
        scope.setHeight(DimensionValue(BottomAnchor))

    }
}
