/*
 * Lays out the league header as a column of three parts, all fed by one LeagueHeaderState: a top
 * row, a clickable progression row and a tab row given the caller's PagerState. It draws only what
 * the state holds and reports taps through the three callbacks, keeping no state of its own. The
 * timer and the next division's icon appear only when the state has them.
 */
package header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dialog4.TabRowWithPager
import app.help.PostHeader
import coil.compose.AsyncImage
import com.selmenix.squad.R
import league.ui2.LeagueHeaderState

/** The user's league header: back and info buttons, the period's timer, the points towards the next division (a tap opens the division) and the page tabs. */
@Composable
fun LeagueCompetitionHeader(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    header: LeagueHeaderState,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onDivisionClick: () -> Unit,
) {
    Column(modifier) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back and info icons are 24 dp and made clickable through their modifier, so each
            // touch area is only the icon's size.
            Icon(
                painterResource(R.drawable.ic_back), "Back", Modifier.size(24.dp).clickable(onClick = onBackClick),
                tint = Color.White,
            )
            // With no timer this slot is empty, and SpaceBetween spreads just the two icons to the
            // edges.
            header.timer?.let { PostHeader(state = it) }
            Icon(
                painterResource(R.drawable.ic_info_buttton), "Info", Modifier.size(24.dp).clickable(onClick = onInfoClick),
                tint = Color.White,
            )
        }
        // clickable comes before padding, so the whole row width, padding included, opens the
        // division.
        Row(Modifier.fillMaxWidth().clickable(onClick = onDivisionClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text and the bar whatever width the icon leaves.
            Column(Modifier.weight(1f)) {
                Text(header.progression.text, color = Color.White)
                // The progress is passed as a lambda so it is read when the bar draws;
                // LinearProgressIndicator expects a value from 0 to 1.
                LinearProgressIndicator(progress = { header.progression.progress }, modifier = Modifier.fillMaxWidth())
            }
            // An empty url hides the icon and its 8 dp gap, and the bar then spans the whole row.
            if (header.progression.nextDivisionIconUrl.isNotEmpty()) {
                AsyncImage(header.progression.nextDivisionIconUrl, null, Modifier.padding(start = 8.dp).size(32.dp))
            }
        }
        TabRowWithPager(pagerState = pagerState, state = header.tabs, contentColor = Color.White)
    }
}
