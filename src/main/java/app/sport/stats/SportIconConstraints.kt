package app.sport.stats

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit
import app.layout.e0_2
import app.layout.i0_2
import app.layout.k0_2
import app.layout.*

/**
 * Pins the icon row 8dp below the card top, inset 16dp from both the start and end edges.
 */
object SportIconConstraints: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 8.dp)
        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.end.linkTo(scope.parent.end, 16.dp)

        scope.g(k0_2(i0_2.a))
        scope.h(k0_2(e0_2.a))
    }
}
