/*
 * Builds a ConstraintLayout constraint set for the welcome header, keyed by string ids that
 * composables must match through their layout ids. A guideline placed padding dp from the top
 * anchors the back button, both title rows and the diamonds and coins refs, while the root and
 * collapse background heights both equal Dimens.collapsedSize plus padding. The banner fills the
 * whole parent, and contentInfo hangs off the collapse background's bottom edge.
 */
package app.welcome.constraints

import app.theme.Dimens
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

/**
 * Creating a constraint set for the welcome layout.
 */
class WelcomeConstraintSet(private val padding: Float): Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        val root = scope.createRefFor("root")

        val shareTitle = scope.createRefFor("shareTitle")

        val titleCollapse = scope.createRefFor("titleCollapse")

        val back = scope.createRefFor("back")

        val backgroundBanner = scope.createRefFor("backgroundBanner")

        val diamonds = scope.createRefFor("diamonds")

        val coins = scope.createRefFor("coins")

        // This id alone is capitalised; ids are matched as exact strings, so the composable's
        // layoutId must be "ContentInfo".
        val contentInfo = scope.createRefFor("ContentInfo")

        val collapseBackground = scope.createRefFor("collapseBackground")

        // For example, padding 24f puts this guideline 24 dp below the parent's top, so back,
        // diamonds and coins sit at 28 dp.
        val paddingAnchor = scope.createGuidelineFromTop(padding.dp)

        scope.constrain(backgroundBanner) {
            val topRef = this.start
            val hub = this.parent
            topRef.linkTo(hub.start)
            end.linkTo(hub.end)
            top.linkTo(hub.top)
            bottom.linkTo(hub.bottom)

            width = Dimension.fillToConstraints

            height = Dimension.fillToConstraints
        }

        scope.constrain(collapseBackground) {
            val topRef = this.start
            val hub = this.parent
            topRef.linkTo(hub.start)
            end.linkTo(hub.end)
            top.linkTo(hub.top)

            horizontalBias = 1.0f

            width = Dimension.fillToConstraints

            // With collapsedSize C, the height is C + padding dp, the same as root's, so the two
            // always match.
            height = Dimension.value((Dimens.collapsedSize + padding).dp)
        }

        scope.constrain(root) {
            height = Dimension.value((Dimens.collapsedSize + padding).dp)

            width = Dimension.fillToConstraints
            val hub = this.parent
            // linkTo on all four parent sides centres root both ways, though its width fills the
            // horizontal span.
            linkTo(hub.start, hub.top, hub.end, hub.bottom)
        }
        scope.constrain(back) {
            this.start.linkTo(this.parent.start, 16.dp)
            top.linkTo(paddingAnchor, 4.dp)

            width = Dimension.value(28.dp)
            height = Dimension.value(28.dp)
        }

        scope.constrain(shareTitle) {
            // shareTitle and titleCollapse share these links to back and diamonds; they differ in
            // horizontalBias (0.0 versus 1.0) and their paddingAnchor link.
            this.start.linkTo(back.end, 16.dp)
            this.end.linkTo(diamonds.start, 16.dp)
            // Its bottom sits 8 dp above the guideline, while titleCollapse's top sits on it, so
            // the two titles fall on opposite sides.
            bottom.linkTo(paddingAnchor, 8.dp)
            horizontalBias = 0.0f

            width = Dimension.fillToConstraints
        }
        scope.constrain(titleCollapse) {
            this.start.linkTo(back.end, 16.dp)
            this.end.linkTo(diamonds.start, 16.dp)
            top.linkTo(paddingAnchor)
            horizontalBias = 1.0f

            width = Dimension.fillToConstraints
        }

        scope.constrain(diamonds) {
            // diamonds is chained right-to-left from coins, so wider coins content pushes diamonds
            // and both titles' end edges leftward.
            this.end.linkTo(coins.start, 16.dp)
            top.linkTo(paddingAnchor, 4.dp)

            width = Dimension.wrapContent

            height = Dimension.value(22.dp)
        }
        scope.constrain(coins) {
            this.end.linkTo(this.parent.end, 16.dp)
            top.linkTo(paddingAnchor, 4.dp)

            width = Dimension.wrapContent


            height = Dimension.value(22.dp)
        }

        scope.constrain(contentInfo) {
            this.start.linkTo(this.parent.start)
            this.end.linkTo(this.parent.end)
            // Links to collapseBackground.bottom rather than a hub member, so edits to
            // collapseBackground's block also affect contentInfo.
            bottom.linkTo(collapseBackground.bottom)

            horizontalBias = 1.0f

            width = Dimension.fillToConstraints

            height = Dimension.wrapContent
        }
    }
}
