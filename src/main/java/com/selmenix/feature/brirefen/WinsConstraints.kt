/*
 * Centers the biggest-win stat horizontally. Its top is 24dp below the top of the first anchor,
 * which StatsSection passes as the badge, and its bottom links to the games item's top.
 */
package com.selmenix.feature.brirefen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WinsConstraints(
    private val dividerAnchors: ConstrainedLayoutReference,
    private val gamesAnchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parentRef = parent
            start.linkTo(parentRef.start)
            end.linkTo(parentRef.end)
            top.linkTo(dividerAnchors.top, margin = 24.dp)
            bottom.linkTo(gamesAnchors.top)
        }
    }
}
