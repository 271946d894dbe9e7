package app.sheet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class LogoConstraints2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // fixed 80dp size, 28dp below the parent's top anchor, linked to both parent sides
            height = Dimension.value(80.dp)
            width = Dimension.value(80.dp)
            top.linkTo(parent.top, 28.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

    companion object {

        /**
         * The class has no fields, so this one shared instance can serve every layout pass;
         * LeagueConstraintSet uses it.
         */
        val instance = LogoConstraints2()
    }
}
