/*
 * Sets the layout rules for an element tied to all four parent edges, as a function of
 * ConstraintScope, with one gap value taken at construction.
 */
package app.sheet

import app.layout.ConstraintScope
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.anchors
import app.layout.height
import app.layout.width
import layout.WrapDimension

/**
 * Fills the parent, with [margin] above the top edge.
 */
internal class PaddedConstraints(private val margin: Float) : (ConstraintScope) -> Unit {
    override fun invoke(constraintScope: ConstraintScope) {
        constraintScope.width(WrapDimension.a)
        constraintScope.height(WrapDimension.a)
        val anchors = constraintScope.anchors
        MeasureDefaults.applyDefaults(constraintScope.start, anchors.start)
        MeasureDefaults.applyDefaults(constraintScope.end, anchors.end)
        // Only the top link takes margin and the bottom link has no gap. With margin 12, the top
        // sits 12 below the parent's top while the bottom meets the parent's bottom.
        HorizontalLinker.applyDefaults(constraintScope.top, anchors.top, margin)
        HorizontalLinker.applyDefaults(constraintScope.bottom, anchors.bottom)
    }
}
