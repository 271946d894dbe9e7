/*
 * Draws a league ranking header: a column on a vertical gradient from the league's primary to its
 * secondary colour, holding a back icon, the league name and its player count, all in white. The
 * caller's modifier comes first, and the header reads every value from the LeagueRankingHeaderUi
 * it is given.
 */
package app.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.league.ui.LeagueRankingHeaderUi
import com.selmenix.squad.R

/** The header of a league's ranking: back arrow, the league's name and its player count on the league's colours. */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    header: LeagueRankingHeaderUi,
    onBack: () -> Unit,
) {
    // Order matters: the background is drawn before statusBarsPadding, so the gradient runs under
    // the status bar while the icon and texts start below it; with the order swapped the status
    // bar area would stay unpainted.
    Column(
        modifier
            .background(Brush.verticalGradient(listOf(header.leagueColorPrimary, header.leagueColorSecondary)))
            .statusBarsPadding()
            .padding(16.dp)
    ) {
        // White tint keeps the icon readable on any league colour pair, and its tap area is the
        // 24dp icon because size comes before clickable.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back",
            tint = Color.White,
            modifier = Modifier.size(24.dp).clickable(onClick = onBack)
        )
        Text(header.name, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // playersAccount is shown exactly as given, so any formatting of the count must already be
        // in the header model.
        Text(header.playersAccount, color = Color.White, fontSize = 14.sp)
    }
}
