/*
 * Assembles the profile header layout. It creates a reference for each element by string id,
 * creates one guideline from the top at collapseHeight, and hands each reference to its constraint
 * lambda. The back button, both titles, diamonds and coins take that guideline as their top link.
 * collapseHeight also sizes the collapse background, and topInset becomes the root's height. The
 * titles and diamonds receive sibling references, chaining them between the back button and the
 * coins.
 */
package app.ui.constraints

import app.layout.createGuidelineFromTop
import app.layout.ConstraintSetScope

internal class ProfileHeaderConstraintSet(
    private val collapseHeight: Float,
    private val topInset: Float,
) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        // These string ids, such as "back" and "ContentInfo", differ from the variable names, so
        // any edit must keep the id strings themselves.
        val root = scope.createRefFor("root")

        // Calculate anchors for header title
        val shareTitle = scope.createRefFor("shareTitle")
        val titleCollapse = scope.createRefFor("titleCollapse")

        // Calculate anchors for backButton
        val backButton = scope.createRefFor("back")

        // Calculate anchors for background
        val background = scope.createRefFor("backgroundBanner")

        // Calculate anchors for diamonds
        val diamonds = scope.createRefFor("diamonds")

        // Calculate anchors for coins
        val coins = scope.createRefFor("coins")

        // Calculate anchors for contentInfo
        val contentInfo = scope.createRefFor("ContentInfo")

        // Calculate anchors for background
        val collapseBackground = scope.createRefFor("collapseBackground")

        // Moving this single guideline shifts the back button, titles, diamonds and coins
        // together, and the same collapseHeight also resizes the collapse background.
        val backAnchor = scope.createGuidelineFromTop(
            offset = collapseHeight,
        )
        scope.constrain(background, BackgroundBannerConstraints)
        scope.constrain(collapseBackground, CollapseBackgroundConstraints(collapseHeight))

        // topInset is used as the root's fixed height in dp, not as an offset.
        scope.constrain(root, RootConstraints(topInset))
        scope.constrain(backButton, BackButtonConstraints(backAnchor))
        // Both titles take the back button and diamonds for their start and end links; they differ
        // only in top margin and bias.
        scope.constrain(shareTitle, ShareTitleConstraints(backButton, diamonds, backAnchor))
        scope.constrain(titleCollapse, TitleCollapseConstraints(backButton, diamonds, backAnchor))
        scope.constrain(diamonds, DiamondsConstraints(coins, backAnchor))
        scope.constrain(coins, CoinsConstraints(backAnchor))
        scope.constrain(contentInfo, ContentInfoConstraints)

    }
}
