package app.sheet

import androidx.constraintlayout.compose.ConstraintSetScope

/** The header's expanded layout (large logo centred, the sheet [topOffset] below the top): LeagueConstraintSet. */
internal class ExpandedConstraints(private val topOffset: Int) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) = LeagueConstraintSet(topOffset.toFloat())(scope)
}

/** The header's collapsed layout (small logo chained with the title, [height] high): ScreenConstraintSet. */
internal class CollapsedConstraints(private val height: Int) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) = ScreenConstraintSet(height.toFloat())(scope)
}
