/*
 * Sizes the vertical divider as a 1dp line centered in the parent. fillToConstraints stretches it
 * from 28dp below the biggest-win item to 24dp above the badge bottom, so moving either anchor
 * resizes it.
 */
package com.selmenix.feature.brirefen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RankConstraints(
    private val winsAnchors: ConstrainedLayoutReference,
    private val badgeAnchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parentRef = parent
            start.linkTo(parentRef.start)
            end.linkTo(parentRef.end)
            top.linkTo(winsAnchors.bottom, margin = 28.dp)
            bottom.linkTo(badgeAnchors.bottom, margin = 24.dp)
            width = Dimension.value(1.dp)
            height = Dimension.fillToConstraints
        }
    }
}
