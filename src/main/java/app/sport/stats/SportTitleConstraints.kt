/*
 * Constraint for the field image: it is pinned to the parent's top and to its end with a 12dp
 * margin.
 */
package app.sport.stats

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object SportTitleConstraints:Function1<ConstrainScope,Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.end.linkTo(constraintScope.parent.end, 12.dp)

        // translationY moves the image up 15dp after layout without changing its constraints.
        constraintScope.translationY = (-15).dp
    }
}
