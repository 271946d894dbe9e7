package app.sheet

import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.anchors
import app.layout.height
import app.layout.width
import layout.WrapDimension

/**
 * Thin line right below [labelRef].
 */
internal class LabelConstraints(private val labelRef: ConstraintAnchors) : (ConstraintScope) -> Unit {
    override fun invoke(constraintScope: ConstraintScope) {
        // The 0.5 height is fixed, while start and end are both linked to the parent edges.
        constraintScope.width(DimensionDp(0.5f))
        constraintScope.height(WrapDimension.a)
        val anchors = constraintScope.anchors
        MeasureDefaults.applyDefaults(constraintScope.start, anchors.start)
        MeasureDefaults.applyDefaults(constraintScope.end, anchors.end)
        // The top link has no margin, so this element starts exactly at [labelRef]'s bottom.
        HorizontalLinker.applyDefaults(constraintScope.top, labelRef.bottom)
    }
}
