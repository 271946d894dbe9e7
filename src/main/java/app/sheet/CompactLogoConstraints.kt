package app.sheet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class CompactLogoConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // fixed 24dp size, 28dp from the parent's top anchor and 20dp from its start
            height = Dimension.value(24.dp)
            width = Dimension.value(24.dp)
            top.linkTo(parent.top, 28.dp)
            start.linkTo(parent.start, 20.dp)
        }
    }

    companion object {

        /**
         * The class has no fields, so one shared instance is reused; LeagueConstraintSet applies
         * it to the back arrow.
         */
        val instance = CompactLogoConstraints()
    }
}
