package app.profile.recap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.locale.ListItem.HeaderItem
import app.sport.stats.SportStatsCardUiState
import app.sport.stats.sportHeader
import com.selmenix.squad.R

/**
 * Header above the trophy row.
 */
@Composable
fun InputScaler() {
    ProfileSection(HeaderItem(title = stringResource(R.string.profile_trophies_title), showViewMore = false))
}

/**
 * One sport's stats card; a tap hands its index on, e.g. to open the share sheet for that sport.
 */
@Composable
fun LeaderboardRowItem(onTabSelected: (Int) -> Unit, index: Int, entry: SportStatsCardUiState) {
    sportHeader(
        modifier = Modifier.fillMaxWidth().clickable { onTabSelected(index) },
        sport = entry.sport,
        sportName = entry.sportName,
        highlighted = false,
        highestVictory = entry.highestVictory,
        gamesCount = entry.gamesCount,
        winRate = entry.winRate
    )
}
