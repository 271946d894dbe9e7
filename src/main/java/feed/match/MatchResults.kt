package feed.match

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.score.ScoreTeamUi
import app.theme.BaseTextStyle as AppTextStyle
import app.theme.LocalAppColors
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import ui.autosize.SpacerHeight

/** The scores of a finished match, home above away as in TeamsRow; the away score is coloured when it won. */
@Composable
fun ScoreResult(modifier: Modifier, homeScore: Int?, awayScore: Int?, awayIsWin: Boolean) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ScoreText(homeScore, Color.Black)
        SpacerHeight(height = 4.dp)
        ScoreText(awayScore, if (awayIsWin) LocalAppColors.current.feedWinColor else Color.Black)
    }
}

/** The live scores of both teams, home above away; a team that leads is coloured. */
@Composable
fun TeamsResult(modifier: Modifier, homeTeam: ScoreTeamUi, awayTeam: ScoreTeamUi) {
    val winColor = LocalAppColors.current.feedWinColor
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ScoreText(homeTeam.score, if (homeTeam.isWin) winColor else Color.Black)
        SpacerHeight(height = 4.dp)
        ScoreText(awayTeam.score, if (awayTeam.isWin) winColor else Color.Black)
    }
}

// A missing score shows as a dash.
@Composable
private fun ScoreText(score: Int?, color: Color) {
    Text(
        text = score?.toString() ?: "-",
        style = AppTextStyle.withFontWeight(FontWeight.Bold).withFontSize(15.sp).withColor(color),
    )
}
