/*
 * Draws the top-player ("Goat") layout of a recap card inside a Box supplied by the caller. Each
 * piece is placed by BiasAlignment fractions of that Box rather than stacked. SquadHighlight is
 * the entry point: it places the headline block toward the upper right, then calls SquadContent,
 * which adds a bottom strip of squad label, crown and player count. Both read only the given
 * RankState.Goat and the theme's colour locals, so they keep no state of their own.
 */
package app.recap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rank.ui.RankState
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.fromFamilyWeight
import app.theme.withFontSize

@Composable
fun BoxScope.SquadContent(state: RankState.Goat) {
    // A horizontal bias of -0.4 and a vertical bias of 0.97 put this block left of centre and
    // nearly at the bottom edge; the player-count column at 0.4 mirrors it on the right, so the
    // crown at 0.0 sits between them.
    Column(
        modifier = Modifier.align(BiasAlignment(-0.4f, 0.97f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title in accent
        Text(
            text = stringResource(com.selmenix.social.R.string.tabbar_squad_title),
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.W500)
                .withFontSize(12.sp),
            color = LocalOmadaColors.current.accent
        )
        // Name in primary text
        Text(
            text = state.squadName,
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.W600)
                .withFontSize(12.sp),
            color = LocalOmadaColors.current.textPrimary
        )
    }
    // The crown's vertical bias of 0.82 is above the 0.97 of the side columns, so it sits raised
    // relative to the text; the null contentDescription leaves this icon without an accessibility
    // label.
    Image(
        painter = painterResource(com.selmenix.squad.R.drawable.ic_stats_crown),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .align(BiasAlignment(0.0f, 0.82f)),
    )
    // Player count
    Column(
        modifier = Modifier.align(BiasAlignment(0.4f, 0.97f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(com.selmenix.social.R.string.common_players),
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.W500)
                .withFontSize(12.sp),
            color = LocalOmadaColors.current.accent
        )
        // playerCount is shown through its plain toString, with no digit grouping or plural form.
        Text(
            text = state.playerCount.toString(),
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.W600)
                .withFontSize(12.sp),
            color = LocalOmadaColors.current.textPrimary
        )
    }
}


@Composable
fun BoxScope.SquadHighlight(state: RankState.Goat) {
    Column(
        modifier = Modifier.align(BiasAlignment(0.6f, -0.2f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kotlin's uppercase() does not depend on the device locale, and this text's colour is a
        // fixed literal, so unlike the other texts it does not follow the theme.
        Text(
            text = stringResource(com.selmenix.squad.R.string.weekly_goat).uppercase(),
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.W700)
                .withFontSize(17.sp),
            color = Color(0xFFFFD453)
        )
        Text(
            text = state.name,
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.W700)
                .withFontSize(40.sp),
            color = LocalOmadaColors.current.textPrimary
        )
        Spacer(Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both values are joined with a middle dot using their toString, so a rank of 3 and
            // 120 coins show as "3 · 120".
            Text(
                text = "${state.globalRank} · ${state.coin}",
                style = fromFamilyWeight(OmadaFontFamily, FontWeight.W500)
                    .withFontSize(15.sp),
                color = LocalOmadaColors.current.accent
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(com.selmenix.squad.R.drawable.ic_coin_small),
                contentDescription = null,
            )
        }
    }

    // Composed after the headline column, so the bottom strip is drawn later in the Box and lands
    // on top wherever the two overlap.
    SquadContent(state)
}
