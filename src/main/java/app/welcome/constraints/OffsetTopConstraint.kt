package app.welcome.constraints

import app.theme.Dimens
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint pinned to the parent whose fixed dimension is the collapsed size plus the given offset.
 */
class OffsetTopConstraint(
    private val offset: Float
) : Function1<ConstrainScope, Unit> {
    /**
     * Same links as FixedSizeConstraint; only horizontalBias 0.0f and the offset-driven size differ.
     */
    override fun invoke(layout: ConstrainScope) {
        val topRef = layout.start
        val hub = layout.parent
        topRef.linkTo(hub.start)
        layout.end.linkTo(hub.end)
        layout.top.linkTo(hub.top)
        layout.horizontalBias = 0.0f
        layout.width = Dimension.fillToConstraints

        // Size follows collapsedSize; e.g. collapsedSize 56 with offset 24 gives 80.
        layout.height = Dimension.value((Dimens.collapsedSize + offset).dp)
    }
}
