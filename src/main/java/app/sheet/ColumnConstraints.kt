/*
 * Sets the layout rules for one element as a function of ConstraintScope, using two references
 * fixed at construction.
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
 * Sits 20 from the parent's end, between the bottom of [secondRef] and the top of [firstRef].
 */
internal class ColumnConstraints(
    private val firstRef: ConstraintAnchors,
    private val secondRef: ConstraintAnchors,
) : (ConstraintScope) -> Unit {
    override fun invoke(constraintScope: ConstraintScope) {
        constraintScope.width(BottomAnchor.a)
        constraintScope.height(BottomAnchor.a)
        val anchors = constraintScope.anchors
        MeasureDefaults.applyDefaults(constraintScope.end, anchors.end, 20f)
        // Bottom links to firstRef's top and top to secondRef's bottom, so the element lies
        // between them when secondRef is above firstRef. No start link is set, so only the end
        // edge fixes its horizontal place.
        HorizontalLinker.applyDefaults(constraintScope.bottom, firstRef.top)
        HorizontalLinker.applyDefaults(constraintScope.top, secondRef.bottom)
    }
}
