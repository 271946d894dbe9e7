/*
 * Composables that draw a bet summary: a title with a coin amount and icon, then the bet labels.
 * `betSummary` picks the layout. With no `detail`, `betRow` lays out home, optional draw and away
 * labels side by side. With a `detail`, `betDetails` shows that text beside only the home and away
 * labels. Every label goes through `betLabel`, which takes one colour derived from
 * `betType.color()` and uses it for highlighted labels. `betSummary` wraps its output in no layout
 * of its own, so its spacers and rows are placed by the caller's container.
 */
package app.torlevan.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor
import app.theme.withFontWeight
import app.theme.createStyle
import app.theme.withFontSize
import app.theme.fromFamilyWeight
import bets.BetValue
import com.selmenix.squad.R
import games.ui.state.ProfitKind
import ui.autosize.SpacerWidth
import ui.autosize.SpacerHeight
import ui.autosize.RowSpacer

/**
 * A single bet label; a highlighted bet swaps its background and text colours.
 */
@Composable
fun betLabel(
    modifier: Modifier = Modifier,
    bet: BetValue,
    color: Color,
) {
    val picked = bet.highlighted
    // These are declared without initialisers; Kotlin accepts the `val`s because every branch of
    // the `if` below assigns both exactly once.
    val backgroundColor: Color
    val textColor: Color

    // A highlighted bet inverts the colours: a white background with the bet-type colour as text.
    // Otherwise white text sits on Color.Transparent.
    if (picked) {
        backgroundColor = LocalSelmenixColors.current.white
        textColor = color
    } else {
        backgroundColor = Color.Transparent
        textColor = LocalSelmenixColors.current.white
    }

    // The caller's `modifier` comes before `background`, so caller padding sits outside the
    // coloured shape. The `padding` after it sits inside, giving 2dp above and 3dp below the text.
    // The `Int` form of `RoundedCornerShape` is a percentage, so corners are 20% of the shorter
    // side.
    Text(
        text = bet.text,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(20))
            .padding(top = 2.dp, bottom = 3.dp),
        textAlign = TextAlign.Center,
        style = createStyle(
            SelmenixFontFamily,
            14.sp,
        ).withFontWeight(FontWeight.W600).withColor(textColor),
    )
}

/**
 * When `detail` is non-null, `drawBet` is ignored, because `betDetails` has no draw slot.
 */
@Composable
fun betSummary(
    coins: String,
    homeBet: BetValue,
    drawBet: BetValue?,
    awayBet: BetValue,
    detail: String?,
    title: String,
    betType: ProfitKind,
) {
    SpacerWidth(width = 10.dp)
    coinValue(
        modifier = Modifier.fillMaxWidth(),
        title = title,
        coins = coins,
    )

    SpacerWidth(width = 8.dp)
    if (detail == null) {
        betRow(
            modifier = Modifier.fillMaxWidth(),
            homeBet = homeBet,
            awayBet = awayBet,
            drawBet = drawBet,
            color = betType.color(),
        )
    } else {
        betDetails(
            detail = detail,
            modifier = Modifier.fillMaxWidth(),
            homeBet = homeBet,
            awayBet = awayBet,
            color = betType.color(),
        )
    }
}

@Composable
fun betRow(
    modifier: Modifier,
    homeBet: BetValue,
    awayBet: BetValue,
    drawBet: BetValue?,
    color: Color,
) {
    // Each label has weight 1f. With a draw bet, the three labels split the width into thirds.
    // Without one, `RowSpacer` takes the middle position, and home and away share the width left
    // over.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        betLabel(modifier = Modifier.weight(1f), bet = homeBet, color = color)

        if (drawBet != null) {
            betLabel(modifier = Modifier.weight(1f), bet = drawBet, color = color)
        } else {
            RowSpacer()
        }

        betLabel(modifier = Modifier.weight(1f), bet = awayBet, color = color)
    }
}

@Composable
fun coinValue(
    modifier: Modifier = Modifier,
    title: String,
    coins: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take all leftover width, which pushes the coin amount and icon
        // to the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = SelmenixTextStyles.titleTextStyle.withColor(LocalSelmenixColors.current.white),
        )

        Text(
            text = coins,
            style = SelmenixTextStyles.bodyTextStyle.withColor(LocalSelmenixColors.current.white),
        )

        // A null `contentDescription` marks the coin as decorative. The `offset` moves only where
        // the 16dp icon is drawn, not the space it takes up.
        Image(
            painterResource(R.drawable.ic_coin_small),
            contentDescription = null,
            modifier = Modifier
                .offset(y = 1.5.dp)
                .size(16.dp),
        )
    }
}

@Composable
fun betDetails(
    modifier: Modifier = Modifier,
    detail: String,
    homeBet: BetValue,
    awayBet: BetValue,
    color: Color,
) {
    // The detail text takes the remaining width and may wrap over several lines. `Alignment.Top`
    // keeps the labels level with its first line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = detail,
            modifier = Modifier.weight(1f),
            style = withFontSize(
                fromFamilyWeight(SelmenixFontFamily, FontWeight.W600),
                14.sp,
            ).withColor(LocalSelmenixColors.current.white),
        )

        // `betLabel` applies this padding before its background, so the 4dp becomes a margin
        // around the label's shape.
        betLabel(
            modifier = Modifier.padding(4.dp),
            bet = homeBet,
            color = color,
        )

        SpacerHeight(height = 3.dp)

        betLabel(
            modifier = Modifier.padding(4.dp),
            bet = awayBet,
            color = color,
        )
    }
}
