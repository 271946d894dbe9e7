/*
 * Places the stats panel below the icon row passed in as logo, at full parent width and content
 * height.
 */
package app.sport.stats

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import androidx.constraintlayout.compose.Dimension

class SportIconPlacementConstraints(private val logo: ConstrainedLayoutReference,
                                    private val highlighted: Boolean):Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {

        // The gap is 7dp in the highlighted variant and 8dp otherwise. No start or end links are
        // set, so horizontal placement comes only from matchParent.
        scope.top.linkTo(logo.bottom, if(highlighted) 7.dp else 8.dp)
        scope.width = Dimension.matchParent
        scope.height = Dimension.wrapContent
    }
}
