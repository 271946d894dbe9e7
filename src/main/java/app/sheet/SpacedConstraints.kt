package app.sheet

import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.anchors
import app.layout.height
import app.layout.width
import layout.WrapDimension

/**
 * Element of height [offset] at the top of the parent.
 */
internal class SpacedConstraints(private val offset: Float) : (ConstraintScope) -> Unit {
    override fun invoke(constraintScope: ConstraintScope) {
        // [offset] becomes the height as given, with no range check.
        constraintScope.width(DimensionDp(offset))
        constraintScope.height(WrapDimension.a)
        val anchors = constraintScope.anchors
        MeasureDefaults.applyDefaults(constraintScope.start, anchors.start)
        MeasureDefaults.applyDefaults(constraintScope.end, anchors.end)
        // The top is the only vertical link, so the element sits against the parent's top.
        HorizontalLinker.applyDefaults(constraintScope.top, anchors.top)
    }
}
