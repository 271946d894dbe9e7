/*
 * Constrains the sport icon to a fixed 62 by 62 dp box, centered horizontally at the top of the
 * parent. StatsSection applies it only when a sport icon is given.
 */
package com.selmenix.feature.brirefen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CoinIconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            val parentRef = parent
            start.linkTo(parentRef.start)
            end.linkTo(parentRef.end)
            top.linkTo(parentRef.top)
            height = Dimension.value(62.dp)
            width = Dimension.value(62.dp)
        }
    }
}
