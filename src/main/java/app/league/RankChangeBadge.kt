/*
 * Turns a rank movement into a small badge, and computes that movement from the current and
 * previous positions. rankChangeOf compares the two numbers, where a smaller number is a better
 * place, and returns a RankChange whose rank field holds the size of the move. RankChangeBadge
 * maps that value to an arrow, a signed count and a colour.
 */
package app.league

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SelmenixColors as AppColors
import app.theme.AppFonts
import com.selmenix.squad.R

@Composable
fun RankChangeBadge(state: RankChange) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // For Up and Down the rank field is the size of the move, not a position, so Down(3) is
        // shown as "-3".
        val (iconRes, text, color) = when (state) {
            is RankChange.Up -> Triple(R.drawable.ic_leaderboard_arrow_up, "+${state.rank}", AppColors().warmCian)
            is RankChange.Down -> Triple(R.drawable.ic_leaderboard_arrow_down, "-${state.rank}", AppColors().warmRed)
            is RankChange.Unchanged -> Triple(null, "", Color(0xFF9699BC))
        }
        // Only Up and Down have an icon, so an Unchanged badge draws nothing and leaves the row
        // empty.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(8.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = text,
                style = TextStyle(
                    color = color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily
                )
            )
        }
    }
}

/**
 * Computes rank movement from the previous leaderboard position.
 */
fun rankChangeOf(rank: Int, previousRank: Int?): RankChange = when {
    // Without a previous position, as for a newly listed entry, the change counts as Unchanged and
    // no badge appears.
    previousRank == null -> RankChange.Unchanged
    // A smaller number is a better place: a move from 5 to 3 gives Up(2), shown as "+2".
    rank < previousRank -> RankChange.Up(previousRank - rank)
    // A move from 4 to 7 gives Down(3), and equal ranks fall through to Unchanged.
    rank > previousRank -> RankChange.Down(rank - previousRank)
    else -> RankChange.Unchanged
}
