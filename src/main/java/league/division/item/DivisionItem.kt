/*
 * Draws one selectable division row whose background, border, indicator circle and text colours
 * animate between two palettes as state.isSelected changes. The row shows a one-line title, an
 * optional one-line subtitle and an optional action chip at its end. A tap on the row, or on a
 * clickable chip, calls onClick with state.metadata.itemId, so callers handle both the same way.
 */
package league.division.item

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge.ui.CreateChallengeItemUi
import app.ui.card.clickable as clickableItem
import app.ui.modifier.shapedBackground as backgroundBorder
import androidx.compose.material3.Text as AppText
import app.theme.AppFontFamily as appFontFamily

@Composable
fun DivisionItem(
    modifier: Modifier = Modifier,
    state: CreateChallengeItemUi,
    onClick: (String) -> Unit,
) {
    // Each animated colour eases toward its new target after isSelected flips instead of switching
    // at once. The labels only name the animations.
    val backgroundColor = animateColorAsState(
        label = "background_transitions",
        targetValue = if (state.isSelected) Color(0xFFF3EBFC) else Color.White
    )

    // The 2 dp border is present in both states; only its colour changes.
    val backgroundBorderColor = animateColorAsState(
        label = "background_border_transitions",
        targetValue = if (state.isSelected) Color(0xFF6B28E6) else Color(0xFFF3F4F9)
    )

    // The circle fill takes the same colour as its border when selected, so the circle reads as
    // solid, and stays white otherwise.
    val circleColor = animateColorAsState(
        label = "circle_transitions",
        targetValue = if (state.isSelected) Color(0xFF6B28E6) else Color.White
    )

    // Ring colour for the 12 dp indicator, drawn as a 2 dp stroke.
    val circleBorderColor = animateColorAsState(
        label = "circle_border__transitions",
        targetValue = if (state.isSelected) Color(0xFF6B28E6) else Color(0xFF2D2338)
    )

    // Colours the title and subtitle with the same targets as the ring, so the text and the ring
    // change together.
    val circleBorderColor2 = animateColorAsState(
        label = "circle_border__transitions",
        targetValue = if (state.isSelected) Color(0xFF6B28E6) else Color(0xFF2D2338)
    )

    // Tapping anywhere on the row reports state.metadata.itemId, the same id the action chip reports.
    Row(
        modifier = modifier
            .backgroundBorder(
                RoundedCornerShape(16.dp),
                backgroundColor.value,
                BorderStroke(2.dp, backgroundBorderColor.value),
            )
            .clickableItem(state.metadata.itemId) { onClick(state.metadata.itemId) }
            .padding(vertical = 14.dp)
            .padding(start = 12.dp, end = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection indicator circle
        Spacer(
            modifier = Modifier
                .size(12.dp)
                .backgroundBorder(
                    CircleShape,
                    circleColor.value,
                    BorderStroke(2.dp, circleBorderColor.value),
                )
        )
        // Fixed gap between the indicator and the text column.
        Spacer(modifier = Modifier.width(14.dp))
        // Weight 1 gives the text column all width left over after the circle and chip, which
        // pushes the chip to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            AppText(
                text = state.title,
                style = TextStyle(
                    color = circleBorderColor2.value,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                ),
                maxLines = 1,
            )

            // The subtitle and its 2 dp gap are added only when a subtitle exists, so a title-only
            // row stays shorter.
            state.subtitle?.let {
                Spacer(modifier = Modifier.height(2.dp))
                AppText(
                    text = it,
                    style = TextStyle(
                        color = circleBorderColor2.value,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                    ),
                    maxLines = 1,
                )
            }
        }

        // The chip appears only when an action exists. Its text colour is fixed and does not
        // follow selection.
        state.action?.let { leagueDivisionAction ->
            Text(
                text = leagueDivisionAction.text,
                modifier = Modifier
                    .backgroundBorder(RoundedCornerShape(8.dp), leagueDivisionAction.background)
                    .then(
                        if (leagueDivisionAction.isClickable) {
                            // A clickable chip reports the same id as the row.
                            Modifier.clickableItem { onClick(state.metadata.itemId) }
                        } else {
                            // A non-clickable chip adds no click handling of its own.
                            Modifier
                        }
                    )
                    .padding(horizontal = 8.dp),
                style = TextStyle(
                    color = Color(0xFF6B28E6),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                ),
            )
        }
    }
}
