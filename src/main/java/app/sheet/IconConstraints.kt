/*
 * Sets the layout rules for an element placed under the element behind iconRef, as a function of
 * ConstraintScope.
 */
package app.sheet

import app.layout.BottomAnchor
import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.anchors
import app.layout.height
import app.layout.width

/**
 * Spans the parent horizontally, 8 below [iconRef].
 */
internal class IconConstraints(private val iconRef: ConstraintAnchors) : (ConstraintScope) -> Unit {
    override fun invoke(constraintScope: ConstraintScope) {
        constraintScope.width(BottomAnchor.a)
        constraintScope.height(BottomAnchor.a)
        val anchors = constraintScope.anchors
        MeasureDefaults.applyDefaults(constraintScope.start, anchors.start)
        MeasureDefaults.applyDefaults(constraintScope.end, anchors.end)
        // The 8 is the gap from iconRef's bottom. No bottom link is set, so this top link is the
        // element's only vertical tie.
        HorizontalLinker.applyDefaults(constraintScope.top, iconRef.bottom, 8f)
    }
}
