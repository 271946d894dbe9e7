/*
 * Builds the best-rank weekly recap card inside a Box supplied by the caller, from a
 * RankState.BestRank. RecapCard places a large ordinal rank, tinted by tier, with a bet win-rate
 * subtitle toward the upper right. It then calls RecapContent, which lays out a bottom row of
 * coin, rank and diamond tiles drawn by shared helpers. Only rank ordinals 0 to 2 are supported;
 * any other value throws during composition.
 */
package app.recap.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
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
import app.animation2.PaddedText
import app.ui4.formatOrdinal
import app.rank.ui.drawCoinRow
import app.rank.ui.drawDiamondCard
import app.rank.ui.drawRankCard
import app.rank.ui.RankState
import app.theme.AbcGravityFonts
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

@Composable
fun BoxScope.RecapContent(state: RankState.BestRank) {
    // The three tiles take fixed widths of 52, 96 and 60 dp, 208 dp in all, and Alignment.Bottom
    // lines up their bottom edges when their heights differ.
    Row(
        modifier = Modifier.align(BiasAlignment(0.0f, 0.78f)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Coin reward (left)
        drawCoinRow(
            Modifier.width(52.dp),
            state.coinsWin
        )
        // Game rank tile (center)
        drawRankCard(
            Modifier.width(96.dp),
            state.rank
        )
        // Diamonds (right)
        drawDiamondCard(
            Modifier.width(60.dp),
            state.diamondsClaimed,
            false
        )
    }
}

/**
 * Main weekly recap card content.
 */
@Composable
fun BoxScope.RecapCard(state: RankState.BestRank) {
    Column(
        modifier = Modifier.align(BiasAlignment(0.6f, -0.2f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label is the rank's zero-based ordinal plus one, so ordinal 0 is passed to
        // formatOrdinal as 1; the width is 45% of the column's maximum width.
        PaddedText(
            Modifier.fillMaxWidth(0.45f),
            (state.rank.ordinal + 1).formatOrdinal(),
            fromFamilyWeight(AbcGravityFonts.normal, FontWeight.Thin)
                .withFontSize(66.sp)
                .withColor(LocalOmadaColors.current.textPrimary)
                .copy(
                    shadow = Shadow(
                        color = LocalOmadaColors.current.shadow,
                        offset = Offset(0.0f, 4.0f),
                        blurRadius = 3.0f
                    )
                ),
            1,
            // Colour per rank tier
            when (state.rank.ordinal) {
                // Each of the first three rank ordinals maps to its own fixed colour; the else
                // branch throws, so a state whose rank ordinal is 3 or higher fails composition.
                0 -> Color(0xFFFFB45C)
                1 -> Color(0xFFC0AABE)
                2 -> Color(0xFFCD8680)
                else -> throw NoWhenBranchMatchedException()
            },
            16.dp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // betWinRatePercent is treated as a fraction: it is multiplied by 100 and truncated by
        // toInt, so 0.756 shows as "75%" and 0.999 as "99%".
        Text(
            text = "${(state.betWinRatePercent * 100).toInt()}% " + stringResource(com.selmenix.squad.R.string.weekly_recap_card_subtitle),
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.W600)
                .withFontSize(16.sp),
            color = LocalOmadaColors.current.textPrimary,
        )
    }

    // RecapContent is composed after the headline column, so in the Box it draws over that column
    // wherever they overlap.
    RecapContent(state)
}
