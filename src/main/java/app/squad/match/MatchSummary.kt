/*
 * Renders a bet card: a stat row on top, an optional centred title, then a row of outcome badges
 * for home, an optional draw and away. The badge whose GameResult equals teamSelected is drawn
 * highlighted. MatchContent dispatches on the BetContent subtype: Bet goes to this layout, Score
 * goes to MatchCardComposables.MatchSummary, and anything else draws nothing. Data flows one way
 * from the state object into child composables, and nothing is remembered here.
 */
package app.squad.match

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R
import feed.match.MatchCardComposables
import feed.ui2.BetContent
import feed.ui2.GameResult
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth

@Composable
fun MatchSummary(
    modifier: Modifier = Modifier,
    state: BetContent.Bet,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        StatRow(state = state)
        SpacerHeight(8.dp)
        // Read into a local val so the null check smart-casts it to String for Text.
        val title = state.title
        if (title != null) {
            // The Column aligns children to Start, so a 0.9 width title box sits at the left edge.
            // The text is centred inside that 90% box, which puts it slightly left of the card's
            // centre.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(0.9f),
                textAlign = TextAlign.Center,
                style =
                    SelmenixFontFamily
                        .withFontSize(16.sp)
                        .withFontWeight(FontWeight.W400),
            )
            // This gap lives inside the branch so a missing title does not leave a double 8dp
            // space.
            SpacerHeight(8.dp)
        }
        // Bottom alignment lines badges up by their lower edges even when their heights differ.
        // For example, the draw badge passes image = null and gets a 9dp spacer instead of a 52dp
        // avatar, and a highlighted badge adds a 3dp tab on top.
        Row(verticalAlignment = Alignment.Bottom) {
            // Every badge gets weight(1f), so with a draw each of the three takes a third of the
            // width left after two 4dp spacers. Without a draw, home and away split it in half.
            TeamBadge(
                modifier =
                    Modifier
                        .weight(1f),
                highlighted = state.teamSelected == GameResult.Home,
                name = state.homeTeam.name,
                image = state.homeTeam.image,
                odd = state.homeTeam.odd,
            )
            // A null drawOdd means a two-way market: both the draw badge and its leading spacer
            // are skipped.
            val drawOdd = state.drawOdd
            if (drawOdd != null) {
                SpacerWidth(4.dp)
                TeamBadge(
                    modifier =
                        Modifier
                            .weight(1f),
                    highlighted = state.teamSelected == GameResult.Draw,
                    name = stringResource(R.string.common_draw),
                    image = null,
                    odd = drawOdd,
                )
            }
            SpacerWidth(4.dp)
            TeamBadge(
                modifier =
                    Modifier.weight(1f),
                highlighted = state.teamSelected == GameResult.Away,
                name = state.awayTeam.name,
                image = state.awayTeam.image,
                odd = state.awayTeam.odd,
            )
        }
    }
}

@Composable
internal fun MatchContent(
    modifier: Modifier = Modifier,
    state: BetContent,
) {
    // Any BetContent subtype other than Bet or Score falls into the empty else branch and renders
    // nothing.
    when (state) {
        is BetContent.Bet -> MatchSummary(modifier, state)
        is BetContent.Score -> MatchCardComposables.MatchSummary(modifier, state.score)
        else -> {}
    }
}
