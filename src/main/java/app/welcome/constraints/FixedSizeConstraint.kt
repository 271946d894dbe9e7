/*
 * Applies one reusable constraint block: full parent width, top anchored to the parent, height
 * fixed.
 */
package app.welcome.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint pinned to the parent with a fixed size.
 */
object FixedSizeConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(layout: ConstrainScope) {
        val topRef = layout.start
        val hub = layout.parent
        topRef.linkTo(hub.start)
        layout.end.linkTo(hub.end)
        layout.top.linkTo(hub.top)

        // fillToConstraints makes the width span exactly between the start and end links made
        // above.
        layout.width = Dimension.fillToConstraints

        layout.height = Dimension.value(220.dp)
    }
}
