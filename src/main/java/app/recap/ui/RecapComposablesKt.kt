/*
 * Composables that draw a weekly recap card inside a Box. drawWeeklyRecap stacks the rank title, a
 * large outlined win-rate percentage and a subtitle in a column, then calls drawRecapDetails to
 * add a row of coin and diamond rewards near the bottom. Both read the same RankState.Rank. Both
 * must run in a BoxScope because they place themselves with Modifier.align.
 */
package app.recap.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rank.ui.drawCoinRow
import app.rank.ui.drawDiamondCard
import app.rank.ui.RankState
import app.text.HighlightedText
import app.animation2.OutlinedText
import app.text.TextArgs
import app.theme.AppTextStyles
import app.theme.AppTheme
import app.theme.BodyFonts
import app.theme.DisplayFonts
import app.theme.fromFamilyWeight
import app.theme.withColor
import com.selmenix.squad.R

@Composable
fun BoxScope.drawRecapDetails(state: RankState.Rank) {
    Row(
        modifier = Modifier.align(BiasAlignment(0f, 0.78f)),
        verticalAlignment = Alignment.Bottom
    ) {
        drawCoinRow(Modifier.width(52.dp), state.coinsWin)

        // When there is no rank diamond claim, a 20dp spacer takes the place of the 100dp card, so
        // the week card sits closer to the coins.
        state.diamondsRankClaim?.let {
            drawDiamondCard(Modifier.width(100.dp), it, true)
        } ?: run {
            Spacer(Modifier.width(20.dp))
        }

        drawDiamondCard(Modifier.width(60.dp), state.diamondsWeekClaim)
    }
}

@Composable
fun BoxScope.drawWeeklyRecap(state: RankState.Rank) {
    Column(
        modifier = Modifier.align(BiasAlignment(.6f, -.2f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HighlightedText.draw(
            modifier = Modifier.height(32.dp),
            text = HighlightedText.build(
                stringResource(R.string.profile_position_title),
                Color(0xFFE5DDF3),
                AppTheme.colors.textPrimary
            ),
            args = TextArgs.of(state.rank)
        )

        Spacer(Modifier.height(16.dp))

        // percent is read as a fraction, and the label truncates it, so 0.634 becomes
        // (63.4).toInt() = 63 and is shown as "63%".
        val percent = state.betWinRatePercent
        val percentStyle = fromFamilyWeight(DisplayFonts.family, FontWeight.Bold).copy(fontSize = 66.sp)
            .withColor(AppTheme.colors.textPrimary)
        val shadowStyle = percentStyle.copy(
            shadow = Shadow(AppTheme.colors.shadow, Offset(0f, 4f), 3f)
        )

        OutlinedText(
            Modifier.fillMaxWidth(.45f),
            "${(percent * 100).toInt()}%",
            shadowStyle,
            1,
            // Color tier by win rate, highest tier first
            when (percent) {
                in 0.7f..1f -> AppTheme.colors.accent
                in 0.6f..0.7f -> Color(0xFFEA2AEE)
                in 0.5f..0.6f -> Color(0xFFAA2FE4)
                else -> Color(0xFF742FE4)
            },
            16.dp
        )

        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.weekly_recap_card_subtitle),
            color = AppTheme.colors.textPrimary,
            style = fromFamilyWeight(BodyFonts.family, FontWeight.W600).copy(fontSize = 16.sp)
        )
    }
    // This is called outside the Column, so the reward row aligns against the Box and not against
    // the column.
    drawRecapDetails(state)
}
