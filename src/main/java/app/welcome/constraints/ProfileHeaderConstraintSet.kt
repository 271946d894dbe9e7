/*
 * Builds Compose ConstraintLayout constraints for the profile header; an instance works as a
 * (ConstraintSetScope) -> Unit, and invoke applies every constraint. Composables are matched by
 * the string layout ids created first, so their ids must match exactly. spacing places a top
 * guideline that the back button, titles, diamonds and coins hang from. topMargin fixes the root's
 * height.
 */
package app.welcome.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

class ProfileHeaderConstraintSet(private val spacing: Float, private val topMargin: Float) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {

        val shareTitle = scope.createRefFor("shareTitle")
        val titleCollapse: ConstrainedLayoutReference = scope.createRefFor("titleCollapse")
        val back = scope.createRefFor("back")
        val diamonds: ConstrainedLayoutReference = scope.createRefFor("diamonds")
        val root: ConstrainedLayoutReference = scope.createRefFor("root")
        val coins: ConstrainedLayoutReference = scope.createRefFor("coins")
        val background: ConstrainedLayoutReference = scope.createRefFor("backgroundBanner")
        val contentInfo: ConstrainedLayoutReference = scope.createRefFor("ContentInfo")
        val collapseBackground: ConstrainedLayoutReference =
            scope.createRefFor("collapseBackground")

        // Horizontal guideline that the top bar items hang from
        val backAnchor = scope.createGuidelineFromTop(spacing.dp)

        scope.constrain(background, FixedSizeConstraint)
        scope.constrain(collapseBackground, OffsetTopConstraint(spacing))
        // Linked to both parent edges with a fixed height, so the root sits vertically centred in
        // the parent with the default bias.
        scope.constrain(root) {
            height = Dimension.value(topMargin.dp)
            width = Dimension.fillToConstraints
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            horizontalBias = 0f
        }

        // A 28dp square, 16dp from the start and 4dp below the guideline; with spacing 24 its top
        // sits at 28dp.
        scope.constrain(back) {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(backAnchor, 4.dp)
            width = Dimension.value(28.dp)
            height = Dimension.value(28.dp)
        }
        // Fills the gap between the back button and the diamonds, with 16dp on each side.
        scope.constrain(shareTitle) {
            start.linkTo(back.end, 16.dp)
            end.linkTo(diamonds.start, 16.dp)
            top.linkTo(backAnchor, 4.dp)
            width = Dimension.fillToConstraints
        }
        // Same horizontal span as shareTitle but 24dp below the guideline, 20dp lower than the
        // top-bar items.
        scope.constrain(titleCollapse) {
            start.linkTo(back.end, 16.dp)
            end.linkTo(diamonds.start, 16.dp)
            horizontalBias = 0f
            top.linkTo(backAnchor, 24.dp)
            width = Dimension.fillToConstraints
        }

        // Chained from the end: coins sit 16dp from the parent's end, and diamonds sit 16dp before
        // coins.
        scope.constrain(diamonds) {
            end.linkTo(coins.start, 16.dp)
            top.linkTo(backAnchor, 4.dp)
            width = Dimension.wrapContent
            height = Dimension.value(22.dp)
        }
        scope.constrain(coins) {
            end.linkTo(parent.end, 16.dp)
            top.linkTo(backAnchor, 4.dp)
            width = Dimension.wrapContent
            height = Dimension.value(22.dp)
        }
        // Spans the full width and is pinned to the bottom, under the top-bar items.
        scope.constrain(contentInfo) {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            horizontalBias = 1f
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
