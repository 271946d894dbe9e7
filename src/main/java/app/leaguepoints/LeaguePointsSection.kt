/*
 * Lays out a two-row section. The first row is a title with a caller-supplied call-to-action
 * pushed to its end. The second is a 42dp row with a clickable points label and, when the state
 * carries a potential profit, the bet description panel beside it. The nullable `potentialProfit`
 * decides both whether the second panel exists and how the points label sizes itself.
 */
package app.leaguepoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.ui.card.clickable as appClickable
import app.betting.ui.GamePotentialUi
import app.ui.modifier.shapedBackground
import ui.autosize.SpacerWidth as HorizontalSpacer
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColorsLocal
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

/**
 * `onLeaguePointsClicked` is attached only to the points label; the profit panel has no click
 * handler. `cta` is composed at the end of the title row.
 */
@Composable
fun showLeaguePoints(
    modifier: Modifier = Modifier,
    state: GamePotentialUi,
    cta: @Composable () -> Unit,
    onLeaguePointsClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The title has no weight, so it is measured at its natural width. It ellipsizes at
            // one line if it cannot fit.
            Text(
                text = state.title,
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BaseTextStyle.withWeight(FontWeight.W600).withSize(16.sp)
                    .withColor(AppColorsLocal.current.darkAnthracite)
            )
            // The weighted spacer absorbs all width left after the title and `cta`, which pushes
            // `cta` to the row's end edge.
            Spacer(Modifier.weight(1f))
            cta()
        }

        Spacer(Modifier.height(8.dp))

        // The fixed 42dp height together with `fillMaxHeight` on both children keeps the label and
        // the profit panel equally tall.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().height(42.dp)
        ) {
            // Reading the property once into a local lets the null check below smart-cast it, and
            // guarantees the check and the use see the same value. In the label's modifier chain,
            // `appClickable` comes before background and padding, so the click area covers the
            // padded region.
            val potentialProfit = state.potentialProfit
            // The points label takes the remaining width only when there is no profit section beside it
            ResourceLabel(
                modifier = Modifier
                    .fillMaxHeight()
                    .then(if (potentialProfit == null) Modifier.weight(1f) else Modifier.wrapContentWidth())
                    .appClickable(onClick = onLeaguePointsClicked)
                    .shapedBackground(shape = RoundedCornerShape(8.dp), color = Color(0xFFF2F3F8))
                    .padding(horizontal = 12.dp),
                points = state.potentialLeaguePoints
            )
            if (potentialProfit != null) {
                HorizontalSpacer(width = 8.dp)
                // The panel takes all width left after the wrapped points label and the 8dp
                // spacer. For example, a 300dp row with an 80dp label leaves 300 − 80 − 8 = 212dp.
                showGameBetDescription(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .shapedBackground(shape = RoundedCornerShape(8.dp), color = Color(0xFFF2F3F8))
                        .padding(horizontal = 12.dp),
                    state = potentialProfit
                )
            }
        }
    }
}
