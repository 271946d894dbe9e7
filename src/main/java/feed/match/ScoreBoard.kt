/*
 * Draws compact match score badges: ScoreBoard stacks two TeamScore rows for a home and an away
 * ScoreTeamUi, while MatchScores shows two nullable scores in one shared result color. Both badges
 * get a thin grey frame from a grey background followed by 1dp padding, and both draw a narrow
 * result bar on the end edge. The win or loss colors all come from scoreColor, which reads the
 * theme through LocalAppColors, so these functions need a composition that provides it. A missing
 * score is drawn as a 9dp round dot instead of text.
 */
package feed.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.score.ScoreTeamUi
import app.theme.BaseTextStyle
import app.theme.LocalAppColors
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

@Composable
public fun ScoreBoard(
    modifier: Modifier = Modifier,
    homeScore: ScoreTeamUi,
    awayScore: ScoreTeamUi,
) {
    // The grey background shows only in the 1dp padding ring and behind any transparent row, that
    // is, the unselected team. The clip gives the 4dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFFF5F5F5))
            .padding(1.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) on both rows splits the column's height evenly, so the home row sits
            // above the away row at equal size whichever one is selected.
            TeamScore(
                modifier = Modifier.weight(1f),
                team = homeScore,
            )
            TeamScore(
                modifier = Modifier.weight(1f),
                team = awayScore,
            )
        }
    }
}

@Composable
public fun MatchScores(
    modifier: Modifier = Modifier,
    homeScore: Int?,
    awayScore: Int?,
    isWin: Boolean,
) {
    // A single isWin flag colors both numbers, any dots and the marker, unlike ScoreBoard, where
    // only the selected team is colored.
    val color = scoreColor(isWin)
    // Modifier order matters here. The grey background, then 1dp padding, then a white rounded
    // background leaves a 1dp grey frame. clipToBounds, applied last, trims the marker where its
    // 1dp offset pushes it past the inner edge, so about 2dp of the 3dp bar stays visible.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFFF5F5F5))
            .padding(1.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .clipToBounds(),
    ) {
        // Result marker on the end edge
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(x = 1.dp)
                .width(3.dp)
                .background(color, RoundedCornerShape(topStartPercent = 100, bottomStartPercent = 100))
                .fillMaxHeight(0.8f),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null score keeps its slot as a dot in the same color, so the column still holds
            // two items and keeps its even spacing.
            if (homeScore != null) {
                Text(
                    text = "$homeScore",
                    style = BaseTextStyle
                        .withWeight(FontWeight.Bold)
                        .withSize(14.sp)
                        .withColor(color),
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .width(9.dp)
                        .height(9.dp)
                        .background(color, RoundedCornerShape(50)),
                )
            }
            if (awayScore != null) {
                Text(
                    text = "$awayScore",
                    style = BaseTextStyle
                        .withWeight(FontWeight.Bold)
                        .withSize(14.sp)
                        .withColor(color),
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .width(9.dp)
                        .height(9.dp)
                        .background(color, RoundedCornerShape(50)),
                )
            }
        }
    }
}

@Composable
public fun TeamScore(
    modifier: Modifier = Modifier,
    team: ScoreTeamUi,
) {
    // A selected row gets a white fill that covers the grey parent, while an unselected row stays
    // transparent and shows the grey.
    val color = when {
        team.isSelected -> Color.White
        else -> Color.Transparent
    }
    Box(
        modifier = modifier
            .background(color, RoundedCornerShape(4.dp))
            .clipToBounds(),
    ) {
        val isWinner = team.isWin
        val isSelected = team.isSelected
        if (team.score != null) {
            // Only the selected team shows its win or loss color. The other team is muted to
            // half-alpha grey whatever its result.
            val textColor = if (isSelected) scoreColor(isWinner) else Color.Gray.copy(alpha = 0.5f)
            Text(
                text = "${team.score}",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .align(Alignment.Center),
                style = BaseTextStyle
                    .withWeight(FontWeight.Bold)
                    .withSize(14.sp)
                    .withColor(textColor),
            )
        } else {
            val dotColor = if (isSelected) scoreColor(isWinner) else Color.Gray.copy(alpha = 0.5f)
            // Padding comes before width, so the slot is 29dp wide (10 + 9 + 10), while the
            // background after width paints only a 9dp dot.
            Spacer(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 10.dp)
                    .width(9.dp)
                    .height(9.dp)
                    .background(dotColor, RoundedCornerShape(50)),
            )
        }
        // Result marker shown only for the selected team
        if (isSelected) {
            // This marker covers 60% of the row's height, against 80% in MatchScores, and takes
            // its color from the selected team's own isWin.
            Spacer(
                modifier = Modifier
                    .offset(x = 1.dp)
                    .align(Alignment.CenterEnd)
                    .width(3.dp)
                    .background(
                        scoreColor(isWinner),
                        RoundedCornerShape(topStartPercent = 100, bottomStartPercent = 100),
                    )
                    .fillMaxHeight(0.6f),
            )
        }
    }
}

@Composable
public fun scoreColor(
    isWin: Boolean,
): Color {
    // Reading the composition local is why this function must be @Composable and can run only
    // during composition.
    val colors = LocalAppColors.current
    return when {
        isWin -> colors.feedWinColor
        else -> colors.feedLooseColor
    }
}
