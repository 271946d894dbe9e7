/*
 * Stretches the background banner across the parent and fixes it to the top. As a stateless
 * object, it can be passed directly as the constraint lambda with no constructor arguments.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setHeight
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.DimensionValue
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.ParentAnchor

internal object BackgroundBannerConstraints : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        // Pinned to the parent's start, end and top, with a fixed 220dp height.
        val startAnchor = scope.start
        val anchors = scope.parent

        MeasureDefaults.applyDefaults(startAnchor, anchors.start, 0f, 6)
        MeasureDefaults.applyDefaults(scope.end, anchors.end, 0f, 6)

        val topAnchor = scope.top
        HorizontalLinker.linkTo(topAnchor, anchors.top, 0f, 6)
        // The width takes the ParentAnchor dimension value while both start and end are linked.
        // The root, collapse background and content info use the same pairing.
        scope.setWidth(DimensionValue(ParentAnchor))
        scope.setHeight(DimensionDp(220f))
    }
}
