package app.sheet

import app.layout.BottomAnchor
import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.anchors
import app.layout.height
import app.layout.width

/**
 * Fixed-height row centred in the parent, 16 below [contentRef].
 */
internal class HeaderConstraints(private val contentRef: ConstraintAnchors) : (ConstraintScope) -> Unit {
    override fun invoke(constraintScope: ConstraintScope) {
        // Height comes from TabRowHeight, so changing that value also resizes this
        // row.
        constraintScope.width(DimensionDp(TabRowHeight.value))
        constraintScope.height(BottomAnchor.a)
        val anchors = constraintScope.anchors
        MeasureDefaults.applyDefaults(constraintScope.start, anchors.start)
        MeasureDefaults.applyDefaults(constraintScope.end, anchors.end)
        // Sits 16 below [contentRef]'s bottom. No bottom link is set, so the vertical position
        // depends on [contentRef] alone.
        HorizontalLinker.applyDefaults(constraintScope.top, contentRef.bottom, 16f)
    }
}
