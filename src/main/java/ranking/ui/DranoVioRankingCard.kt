/*
 * Draws one leaderboard row for a DranoVio ranking entry as a single clickable Row. From start to
 * end it holds a rank badge, a badge image, the avatar, the user's styled name and a points pill.
 * Fixed spacers separate the items, and only the name area stretches to fill leftover width. A
 * click passes the entry's userId to onClick, so the caller decides what to open.
 */
package ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarWithBadge
import app.leaderboard.ui.rankBadge
import app.locale.ImageSource
import app.leaderboard.ui.RankingUiModel
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.ui.card.clickable as cardClick
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.profile.usertext.StyledLabel
import app.ui4.formatInt as formatInteger
import ui.autosize.SpacerHeight

val TallSize = DpSize(52.dp, 108.dp)
/**
 * Square 52 by 52 dp bounds for the avatar, so its width and height stay equal.
 */
val SquareSize = DpSize(52.dp, 52.dp)

@Composable
fun DranoVioRankingCard(
    modifier: Modifier = Modifier,
    ranking: RankingUiModel.DranoVioRanking,
    onClick: (userId: String) -> Unit
) {
    val appColors = LocalAppColors.current
    // The click tag is the userId followed by a fixed suffix, so each row gets its own tag; userId
    // "42" gives "42UserRankingDranoVioComposable".
    Row(
        modifier = modifier
            .cardClick(
                "${ranking.userId}UserRankingDranoVioComposable",
                onClick = { onClick(ranking.userId) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // rankDiff false, rankDiffCount 0 and the no-change circle drawable give a badge with the
        // rank and no movement indicator. It takes 15% of the row width and the row's full height.
        rankBadge(
            modifier = Modifier
                .fillMaxWidth(0.15f)
                .fillMaxHeight(),
            rankDiff = false,
            rank = ranking.rank,
            rankDiffCount = 0,
            diffImage = R.drawable.ic_leaderboard_circle_no_change,
            rankColor = appColors.dark
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only a UrlImage badge supplies a URL; a null badge or any other ImageSource type gives
        // AsyncImage a null model.
        AsyncImage(
            model = (ranking.badge as? ImageSource.UrlImage)?.url,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        AvatarWithBadge(
            modifier = Modifier.size(SquareSize),
            url = ranking.avatar,
            type = ranking.avatarType
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the name whatever width the fixed-size items leave, which keeps the
        // points pill at the row's end; long names wrap to at most 5 lines.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            StyledLabel(
                style = ranking.userNameTextType,
                text = ranking.name,
                fontSize = 18.sp,
                maxLines = 5,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Points go through formatInteger before they fill the points template. The pill's
        // background and text use fixed hex colors, not appColors, so they stay the same under any
        // theme.
        Text(
            stringResource(
                R.string.ranking_leaderboard_points_value,
                ranking.points.formatInteger()
            ),
            modifier = Modifier
                .background(Color(0xFFF2F3F8), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 10.dp),
            style = AppFontFamily.fromFamilyWeight(FontWeight.W500)
                .withFontSize(14.sp)
                .withColor(Color(0xFF32024F))
        )
    }
}
