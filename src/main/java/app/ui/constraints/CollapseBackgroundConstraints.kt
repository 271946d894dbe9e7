/*
 * Builds the collapsed background, linked to the parent's start, end and top like the banner, with
 * a height that grows with the offset passed in.
 */
package app.ui.constraints

import app.layout.setWidth
import app.layout.setHeight
import app.layout.setBias
import app.layout.ConstraintScope
import app.layout.DimensionDp
import app.layout.DimensionValue
import app.layout.HorizontalLinker
import app.layout.MeasureDefaults
import app.layout.ParentAnchor
import app.theme.Dimens

internal class CollapseBackgroundConstraints(
    private val collapsedOffset: Float,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        // Calculate anchors for background
        val startAnchor = scope.start
        val anchors = scope.parent

        MeasureDefaults.applyDefaults(startAnchor, anchors.start, 0f, 6)
        MeasureDefaults.applyDefaults(scope.end, anchors.end, 0f, 6)

        val topAnchor = scope.top
        HorizontalLinker.linkTo(topAnchor, anchors.top, 0f, 6)


        // Bias is 0f here, the opposite of the 1f that ContentInfoConstraints pairs with its
        // bottom-only link.
        scope.setBias(0f)

        // Custom constraints
        scope.setWidth(DimensionValue(ParentAnchor))
        // The height adds the caller's offset to Dimens.HeightChallengeCollapsed.
        // ProfileHeaderConstraintSet passes collapseHeight, so an offset of 56 gives the collapsed
        // constant plus 56dp.
        scope.setHeight(DimensionDp(Dimens.HeightChallengeCollapsed + collapsedOffset))

    }
}
