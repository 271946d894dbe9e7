/*
 * Draws the loading placeholders for ranking rows. RankingWeightedRow lays out a rank badge, a
 * fixed-width avatar and a gap, then a RankingSeparator that takes the leftover width as two
 * shimmering bars.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.avatar4.Avatar
import com.selmenix.squad.R
import app.ui.card.shimmer
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth

/**
 * Two shimmering placeholder lines, one below the other
 */
@Composable
internal fun RankingSeparator(modifier: Modifier = Modifier) {
  // Both bars are 15.dp tall with rounded corners and a shimmer, and the fractions apply to the
  // width this Column receives, so 200.dp gives bars of 180.dp and 120.dp.
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        // 90% width
        Spacer(
            modifier =
                Modifier.fillMaxWidth(0.9f)
                    .height(15.dp)
                    .clip(RoundedCornerShape(10))
                    .shimmer())
        // Gap between the two lines.
        SpacerHeight(height = 5)
        // 60% width
        Spacer(
            modifier =
                Modifier.fillMaxWidth(0.6f)
                    .height(15.dp)
                    .clip(RoundedCornerShape(10))
                    .shimmer())
      }
}

// Placeholder ranking row: rank badge, avatar and placeholder lines
@Composable
fun RankingWeightedRow(modifier: Modifier = Modifier, index: Int) {
  // The 7.dp start and end padding is added after the caller's modifier, and children are centered
  // vertically.
  Row(modifier = modifier.padding(start = 7.dp, end = 7.dp), verticalAlignment = Alignment.CenterVertically) {
    // rank badge
    rankBadge(
        Modifier.fillMaxWidth(0.15f).fillMaxHeight(),
        true,
        index + 1,
        0,
        diffImage = R.drawable.ic_leaderboard_circle_no_change)

    // create an avatar
    val avatarModifier = Modifier.width(52.dp).aspectRatio(0.48f)
    // Aspect ratio is width over height, so 52.dp wide at 0.48 makes the avatar about 52 / 0.48 ≈
    // 108.3.dp tall.
    Avatar(avatarModifier)
    SpacerWidth(width = 15)

    // Weight 1f gives the separator whatever width is left once the badge, avatar and spacer are
    // measured.
    RankingSeparator(Modifier.weight(weight = 1f))
  }
}
