/*
 * Centers the name label horizontally and vertically between two lines. The upper line is the
 * icon's bottom, or the parent top when iconAnchors is null; the lower line is 8dp above the top
 * of valueAnchors, which StatsSection passes as the badge.
 */
package com.selmenix.feature.brirefen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ValueLabelConstraints(
    private val iconAnchors: ConstrainedLayoutReference?,
    private val valueAnchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parentRef = parent
            start.linkTo(parentRef.start)
            end.linkTo(parentRef.end)
            top.linkTo(iconAnchors?.bottom ?: parentRef.top)
            bottom.linkTo(valueAnchors.top, margin = 8.dp)
        }
    }
}
