/*
 * Lays out the past-week ranking section: a header with a title and subtitle, a 24 dp gap, then a
 * clickable rank card whose taps go to onClick.
 */
package app.leaderboard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.header.showTitle as SectionHeader
import app.rank.ui.RankCard
import com.selmenix.squad.R

@Composable
fun PastWeekRanking(
    modifier: Modifier = Modifier,
    model: RankingUiModel.UserArchiveRankingInfos,
    onClick: () -> Unit
){
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header overrides the column's centered alignment and sits at the start edge, inset
        // 12 dp inside a fixed 36 dp height.
        SectionHeader(
            Modifier
                .height(36.dp)
                .align(Alignment.Start)
                .padding(start = 12.dp),
            stringResource(R.string.common_past_week),
            stringResource(R.string.last_week_ranking_subtitle)
        )
        Spacer(Modifier.height(24.dp))
        // The card fills 90% of the column width, and the column centers it, leaving 5% on each
        // side.
        RankCard(
            Modifier
                .fillMaxWidth(0.9f)
                .clickable(onClick = onClick),
            null
        )
    }
}
