/*
 * Lays out the badge card at a fixed 244dp height, stretched by fillToConstraints across the
 * parent's full width. Its bottom edge is the anchor that ends the divider and bounds the stat
 * area.
 */
package com.selmenix.feature.brirefen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ValueIconConstraints(
    private val iconAnchors: ConstrainedLayoutReference?
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parentRef = parent
            start.linkTo(parentRef.start)
            end.linkTo(parentRef.end)
            // below the sport icon, or at the top of the parent without one
            top.linkTo(iconAnchors?.bottom ?: parentRef.top)
            height = Dimension.value(244.dp)
            width = Dimension.fillToConstraints
        }
    }
}
