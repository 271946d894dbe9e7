/*
 * Places the win-rate stat 12dp below the biggest-win item, centered between the divider's end and
 * the parent's end. This mirrors the games placement and fills the right half.
 */
package com.selmenix.feature.brirefen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WinRateConstraints(
    private val dividerAnchors: ConstrainedLayoutReference,
    private val winsAnchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(dividerAnchors.end)
            end.linkTo(parent.end)
            top.linkTo(winsAnchors.bottom, margin = 12.dp)
        }
    }
}
