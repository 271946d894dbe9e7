/*
 * Builds a header layout by creating named anchors in the given ConstraintSetScope and
 * constraining each one to the parent, to a sibling, or to one vertical guide placed at offset.
 * The background banner fills the parent, while the root and the collapse background both take
 * height Dimens.base + offset. Back, diamonds and coins start just after the guide, shareTitle
 * ends before it and titleCollapse starts at it. Each invoke call runs the same createAnchor and
 * constrain calls on whatever scope it is passed.
 */
package app.ui.constraints

import app.layout.createAnchor
import app.layout.createVerticalAnchor
import app.layout.center
import app.layout.linkTo
import app.layout.ConstraintSetScope
import app.layout.DimensionDp
import app.layout.FillToConstraints
import app.layout.WrapContent
import app.theme.Dimens

/**
 * Constraint set for the header elements. [offset] positions the vertical guide
 * and is added to the height of the root and the collapse background.
 */
class ConstraintSetLambda(private val offset: Float) :
    (ConstraintSetScope) -> Unit{
    override operator fun invoke(scope: ConstraintSetScope){

        val root = scope.createAnchor("root")
        val shareTitle = scope.createAnchor("shareTitle")
        val titleCollapse = scope.createAnchor("titleCollapse")
        val back = scope.createAnchor("back")
        val backgroundBanner = scope.createAnchor("backgroundBanner")
        val diamonds = scope.createAnchor("diamonds")
        val coins = scope.createAnchor("coins")
        val contentInfo = scope.createAnchor("ContentInfo")
        val collapseBackground = scope.createAnchor("collapseBackground")

        // The guide uses the same offset that is added to the heights of root and
        // collapseBackground, so changing offset moves the guide and resizes both of those
        // together.
        val verticalGuide = scope.createVerticalAnchor(
            offset
        )

        scope.constrain(backgroundBanner) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = FillToConstraints
            height = FillToConstraints
        }

        scope.constrain(collapseBackground) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The height is fixed while top and bottom are both linked to the parent, so bias 1
            // puts all leftover space above it. For example, a parent of 200 and a height of 150
            // places its top at 50.
            verticalBias = 1.0f
            width = FillToConstraints
            height = DimensionDp(Dimens.base + offset)
        }

        scope.constrain(root) {
            height = DimensionDp(Dimens.base + offset)
            width = FillToConstraints
            center(
                parent.top,
                parent.start,
                parent.bottom,
                parent.end
            )
        }

        // Placed 16 below the parent top and 4 after the guide. Both title anchors below hang from
        // its bottom edge.
        scope.constrain(back) {
            top.linkTo(parent.top, 16f)
            start.linkTo(verticalGuide, 4f)
            width = DimensionDp(28f)
            height = DimensionDp(28f)
        }

        // ShareTitle and titleCollapse share the same gap between back and diamonds. Bias 0 here
        // holds shareTitle at the top of that gap, while titleCollapse uses bias 1 to sit at the
        // bottom.
        scope.constrain(shareTitle) {
            top.linkTo(back.bottom, 16f)
            bottom.linkTo(diamonds.top, 16f)
            end.linkTo(verticalGuide, 8f)
            verticalBias = 0f
            width = FillToConstraints
        }

        scope.constrain(titleCollapse) {
            top.linkTo(back.bottom, 16f)
            bottom.linkTo(diamonds.top, 16f)
            start.linkTo(verticalGuide)
            verticalBias = 1f
            width = FillToConstraints
        }

        // Diamonds is chained above coins, which sits 16 above the parent bottom. With both 22
        // high, the bottom of diamonds lands 16 + 22 + 16 = 54 above the parent bottom.
        scope.constrain(diamonds) {
            bottom.linkTo(coins.top, 16f)
            start.linkTo(verticalGuide, 4f)
            width = WrapContent
            height = DimensionDp(22f)
        }

        scope.constrain(coins) {
            bottom.linkTo(parent.bottom, 16f)
            start.linkTo(verticalGuide, 4f)
            width = WrapContent
            height = DimensionDp(22f)
        }

        scope.constrain(contentInfo) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Spans collapseBackground's width, and bias 1 holds the wrapped content at the
            // parent's bottom.
            start.linkTo(collapseBackground.start)
            end.linkTo(collapseBackground.end)
            verticalBias = 1f
            width = FillToConstraints
            height = WrapContent
        }
    }
}
