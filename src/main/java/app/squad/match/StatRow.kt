/*
 * Draws one line of bet figures: an optional event icon, the event name, the stake, a conversion
 * arrow icon, the potential profit and a coin icon. Both amounts go through formatCompactCount.
 * The profit is emphasised with heavier, fully black text, while the stake stays lighter at
 * half-alpha black. useBoost selects which arrow drawable sits between the two amounts.
 */
package app.squad.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.formatCompactCount
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import coil.compose.AsyncImage
import com.selmenix.squad.R
import feed.ui2.BetContent
import ui.autosize.SpacerWidth

@Composable
fun StatRow(state: BetContent.Bet) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty eventImage drops both the icon and its 4dp spacer, so the name starts flush at
        // the left edge.
        if (state.eventImage.isNotEmpty()) {
            AsyncImage(
                model = state.eventImage,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(16.dp),
            )
            SpacerWidth(4.dp)
        }
        // weight(1f) makes the name take only the space left after the unweighted stake, profit
        // and icons are measured. A long name is therefore cut to one ellipsized line rather than
        // pushing the numbers out of the row.
        Text(
            text = state.eventName,
            style =
                SelmenixFontFamily
                    .withFontSize(14.sp)
                    .withFontWeight(FontWeight.W500)
                    .withColor(Color.Black.copy(alpha = .5f)),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        SpacerWidth(5.dp)
        Text(
            text = formatCompactCount(state.stake),
            style =
                SelmenixFontFamily
                    .withFontSize(14.sp)
                    .withFontWeight(FontWeight.W400)
                    .withColor(Color.Black.copy(alpha = .5f)),
        )
        SpacerWidth(5.dp)
        // No size modifier is set, so the arrow draws at the drawable's intrinsic size, unlike the
        // coin below, which is fixed at 16dp.
        Image(
            painter =
                painterResource(
                    if (state.useBoost) R.drawable.ic_conversion_boost_arrows else R.drawable.ic_conversion_arrows,
                ),
            contentDescription = null,
        )
        SpacerWidth(5.dp)
        // Weight W600 in solid black, against W400 at half alpha for the stake, sets the profit
        // apart as the main figure.
        Text(
            text = formatCompactCount(state.potentialProfit),
            style =
                SelmenixFontFamily
                    .withFontSize(14.sp)
                    .withFontWeight(FontWeight.W600)
                    .withColor(Color.Black),
        )
        SpacerWidth(5.dp)
        // The coin is sized 16dp, the same as the event icon at the row's start.
        Image(
            painter = painterResource(R.drawable.ic_coin_small),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
