/*
 * Measures an icon and an optional label, found by layoutId, and stacks them in a horizontally
 * centered column. Without a label, the icon is centered vertically in a height of the state layer
 * size, clamped to the constraints. With a label, animationProgress moves the pair from a
 * centered-icon position at 0 to a padded position at 1.
 */
package compose.widgets2

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import kotlin.math.max
import kotlin.math.roundToInt

class IconLabelMeasurePolicy(
    private val animationProgress: Float,
    private val labelContent: (@Composable () -> Unit)?
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws if no child has layoutId "icon". The same applies to "label" when
        // labelContent is set.
        val iconPlaceable =
            measurables.first { it.layoutId == "icon" }.measure(constraints)
        val labelPlaceable = if (labelContent != null) {
            // Lowering minHeight to 0 lets the label measure shorter than the incoming minimum
            // height.
            measurables.first { it.layoutId == "label" }.measure(constraints.copy(minHeight = 0))
        } else {
            null
        }
        if (labelContent == null) {
            val height = constraints.constrainHeight(IconButtonTokens.StateLayerSize.roundToPx())
            val iconY = (height - iconPlaceable.height) / 2
            return layout(iconPlaceable.width, height) {
                iconPlaceable.placeRelative(0, iconY)
            }
        } else {
            labelPlaceable!!
            val progress = animationProgress
            // Distance between the label's baseline and the spot the tokens ask for below the icon.
            val baselineOffset = IconButtonTokens.LabelBaselineOffset.roundToPx() - labelPlaceable[FirstBaseline]
            val contentHeight = iconPlaceable.height + labelPlaceable.height + baselineOffset
            // The height is at least the state layer size, then clamped to the constraints.
            val height = constraints.constrainHeight(
                max(contentHeight, IconButtonTokens.StateLayerSize.roundToPx())
            )
            // Clamped at 0 because constrainHeight can leave height below contentHeight.
            val verticalPadding = ((height - contentHeight) / 2).coerceAtLeast(0)
            val iconHeight = iconPlaceable.height
            val centeredIconY = (height - iconHeight) / 2
            val width = max(labelPlaceable.width, iconPlaceable.width)
            val labelX = (width - labelPlaceable.width) / 2
            val iconX = (width - iconPlaceable.width) / 2
            // Shifts the content from the centered icon position as the progress goes to 1.
            val offset = ((1 - progress) * (centeredIconY - verticalPadding)).roundToInt()
            return layout(width, height) {
                // Place the items horizontally centered.
                labelPlaceable.placeRelative(labelX, iconHeight + verticalPadding + baselineOffset + offset)
                iconPlaceable.placeRelative(iconX, verticalPadding + offset)
            }
        }
    }
}
