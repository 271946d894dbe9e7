/*
 * Draws one league ranking row: rank and rank-change badge, division icon, avatar, styled name and
 * animated point count, left to right in one Row. Only the given user state drives it, and only
 * onClick with the publicId reports back; while loading, clicks are disabled and the name shows a
 * placeholder.
 */
package app.competition.ranking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarViewConfig
import app.avatar4.RemoteAvatar
import app.league.RankChangeBadge
import app.media.placeholder
import app.profile.usertext.StyledLabel
import app.theme.AppFonts
import app.ui.chip.AnimatedCount
import app.ui.card.clickable
import coil.compose.AsyncImage
import util.truncateText
import com.selmenix.squad.R

@Composable
fun LeagueRankingItem(modifier: Modifier = Modifier, state: CompetitionLeagueRankingUserState, onClick: (String) -> Unit = {}) {
    // Modifier order matters here: the horizontal padding comes first, so the divider and click
    // area are inset 16dp on each side, while the vertical padding after drawBehind still lies
    // inside the drawn area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .drawBehind {
                // The divider runs along the bottom edge over only the right 45% of the width; for
                // a 328dp wide area it spans x = 180.4dp to 328dp.
                drawLine(
                    color = Color(0xFF9787A5).copy(alpha = 0.3f),
                    start = Offset(size.width * 0.55f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx()
                )
            }
            .padding(top = 8.dp, bottom = 16.dp)
            .clickable(
                key = "LeagueRankingUser_${state.publicId}",
                enabled = !state.isLoading
            ) {
                // Reports only the publicId; the clickable above is keyed by that id and disabled
                // while isLoading is true.
                onClick(state.publicId)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(8.dp))

        // A 32dp minimum width keeps the rank column from shrinking for short ranks, so the icon
        // and avatar after it do not shift as much.
        Column(Modifier.widthIn(min = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.width(8.dp))
            Text(
                text = "${state.rank}",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 25.sp,
                    fontWeight = FontWeight.W700,
                    fontStyle = FontStyle.Italic,
                    fontFamily = AppFonts.fontFamily
                )
            )
            Spacer(Modifier.width(8.dp))
            // The badge takes lastRank, not the current rank.
            RankChangeBadge(state.lastRank)
        }

        Spacer(Modifier.width(8.dp))

        // The offset moves the icon 8dp down only when drawing; layout still centers it vertically
        // like the other children.
        AsyncImage(
            model = state.divisionIcon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .offset(y = 8.dp),
            // Solid color stand-in while rendering in a preview
            placeholder = if (LocalInspectionMode.current) ColorPainter(Color.LightGray) else null,
        )

        Spacer(Modifier.width(12.dp))
        // Height is fixed and width follows from the ratio: a full avatar is 84dp high at 0.5,
        // giving 42dp wide; otherwise it is 44dp by 44dp.
        RemoteAvatar(
            modifier = Modifier
                .height(if (state.fullAvatar) 84.dp else 44.dp)
                .aspectRatio(if (state.fullAvatar) 0.5f else 1f, true),
            url = state.avatar,
            config = AvatarViewConfig(
                isFull = state.fullAvatar,
                type = state.avatarFrame,
            )
        )

        Spacer(Modifier.width(16.dp))

        // Weight 1f gives the name all width left after the fixed-size items; the name passes
        // through truncateText with a limit of 12.
        StyledLabel(
            modifier = Modifier.weight(1f).placeholder(isLoading = state.isLoading),
            style = state.userNameFrameType,
            text = truncateText(12, state.name),
        )
        Spacer(Modifier.width(8.dp))

        AnimatedCount(
            modifier = Modifier.height(30.dp),
            count = "${state.points}",
            imageRes = R.drawable.ic_league_points_m,
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontStyle = FontStyle.Italic,
                fontFamily = AppFonts.fontFamily
            ),
            paddingStart = 8.dp,
            paddingEnd = 4.dp
        )
    }
}
