/*
 * Places the games-played stat 12dp below the biggest-win item, centered between the parent's
 * start and the divider's start, so it occupies the left half of the card.
 */
package com.selmenix.feature.brirefen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GamesConstraints(
    private val dividerAnchors: ConstrainedLayoutReference,
    private val winsAnchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(dividerAnchors.start)
            top.linkTo(winsAnchors.bottom, margin = 12.dp)
        }
    }
}
